/*
 * Builds a two-tab screen for linear and quadratic equations: CalcPagerAdapter supplies the
 * ViewPager2 pages, and OptionsData is given to TabLayoutMediator as the strategy that configures
 * each tab, with group number 0 passed to both.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.equation;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brisatia.scientificcalculator.R;

import base.BaseActivity;

import app.calc.CalcPagerAdapter;
import app.calc.OptionsData;

import com.google.android.material.tabs.TabLayoutMediator;

public class EquationActivity extends BaseActivity {
    public static final int TAB_INDEX = 0;

    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_equation);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager2 viewPager = findViewById(R.id.viewpageradvequa);
        TabLayout tabLayout = findViewById(R.id.tabLayoutadvequa);
        String[] tabNames = {getString(R.string.linear), getString(R.string.quadratic)};
        int[] tabIcons = {R.drawable.linear, R.drawable.quadratic};
        // tabNames and tabIcons pair up by position, name i with icon i, so adding a tab means
        // adding to both arrays at the same index.
        viewPager.setAdapter(new CalcPagerAdapter(getSupportFragmentManager(), getLifecycle(), tabNames, 0));
        new TabLayoutMediator(tabLayout, viewPager, new OptionsData(0, tabNames, tabIcons)).attach();
    }
}
