/*
 * Presents three fraction tools (proper to improper, improper to proper, reduce) as swipeable
 * tabs: a ViewPager2 fed by CalcPagerAdapter and a TabLayout bound to it by TabLayoutMediator,
 * with OptionsData configuring each tab and group number 2 passed to both.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.fraction;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brisatia.scientificcalculator.R;

import base.BaseActivity;

import app.calc.CalcPagerAdapter;
import app.calc.OptionsData;

import com.google.android.material.tabs.TabLayoutMediator;

public class FractionActivity extends BaseActivity {
    public static final int TAB_INDEX = 0;

    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_fraction);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager2 viewPager = findViewById(R.id.viewpageradvequa);
        TabLayout tabLayout = findViewById(R.id.tabLayoutadvequa);
        String[] tabNames = {getString(R.string.proper_improper), getString(R.string.improper_proper), getString(R.string.reduce_fraction)};
        int[] tabIcons = {R.drawable.proper_improper, R.drawable.improper_proper, R.drawable.reduce_fraction};
        // The adapter and the tab configuration share one tabNames array and the same group
        // number, so changing a tab means editing this array and the icon at the same index.
        viewPager.setAdapter(new CalcPagerAdapter(getSupportFragmentManager(), getLifecycle(), tabNames, 2));
        new TabLayoutMediator(tabLayout, viewPager, new OptionsData(2, tabNames, tabIcons)).attach();
    }
}
