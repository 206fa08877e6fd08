/*
 * Sets up the shopping tool as a tabbed pager. inflateLayout is reached through BaseActivity's
 * onCreate, after which the shared tool-tab views exist. The adapter builds the kind 3 pages, one
 * per tab name, and a TabLayoutMediator with an OptionsData of the same kind labels the tabs in
 * that order.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.shopping;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brisatia.scientificcalculator.R;

import base.BaseActivity;

import app.calc.CalcPagerAdapter;
import app.calc.OptionsData;

/** Shopping tool: a discount page and a unit-price comparison page (the pager's kind 3). */
public class ShoppingActivity extends BaseActivity {
    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_tool_tabs);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must run before the lookups below, since it is what sets the layout the pager and
        // tabs are found in.
        super.onCreate(savedInstanceState);
        ViewPager2 viewPager = findViewById(R.id.tool_pager);
        TabLayout tabLayout = findViewById(R.id.tool_tabs);
        String[] tabNames = {getString(R.string.discount), getString(R.string.unit_price_tab)};
        viewPager.setAdapter(new CalcPagerAdapter(getSupportFragmentManager(), getLifecycle(), tabNames, 3));
        // OptionsData labels these tabs without icons.
        new TabLayoutMediator(tabLayout, viewPager, new OptionsData(3, tabNames, new int[0])).attach();
    }
}
