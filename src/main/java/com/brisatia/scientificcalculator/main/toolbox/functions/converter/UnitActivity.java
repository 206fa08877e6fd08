/*
 * Sets up the unit converter as a tabbed pager. BaseActivity's onCreate calls inflateLayout, which
 * sets the shared tool-tab layout, and only after that can the pager and tabs be found. The
 * adapter builds the kind 4 pages, one per tab name, and TabLayoutMediator labels each tab through
 * an OptionsData of that same kind.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.converter;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brisatia.scientificcalculator.R;

import base.BaseActivity;

import app.calc.CalcPagerAdapter;
import app.calc.OptionsData;

/** Unit converter: a length page and a weight page (the pager's kind 4). */
public class UnitActivity extends BaseActivity {
    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_tool_tabs);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This call must come first because it sets the layout; without it both findViewById calls
        // below return null.
        super.onCreate(savedInstanceState);
        ViewPager2 viewPager = findViewById(R.id.tool_pager);
        TabLayout tabLayout = findViewById(R.id.tool_tabs);
        String[] tabNames = {getString(R.string.length), getString(R.string.weight)};
        viewPager.setAdapter(new CalcPagerAdapter(getSupportFragmentManager(), getLifecycle(), tabNames, 4));
        // OptionsData labels these tabs without icons.
        new TabLayoutMediator(tabLayout, viewPager, new OptionsData(4, tabNames, new int[0])).attach();
    }
}
