/*
 * Sets up the finance tools as four tabs (interest, percent return, loan, tax) in a ViewPager2;
 * CalcPagerAdapter supplies the pages and OptionsData, handed to TabLayoutMediator, configures
 * each tab, both receiving group number 1 instead of the 0 used for equations.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.finance;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brisatia.scientificcalculator.R;

import base.BaseActivity;

import app.calc.CalcPagerAdapter;
import app.calc.OptionsData;

import com.google.android.material.tabs.TabLayoutMediator;

public class FinanceActivity extends BaseActivity {
    public static final int TAB_INDEX = 0;

    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_finance);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are the same view IDs the equation screen looks up, so activity_finance must
        // declare views under them or findViewById returns null.
        ViewPager2 viewPager = findViewById(R.id.viewpageradvequa);
        TabLayout tabLayout = findViewById(R.id.tabLayoutadvequa);
        String[] tabNames = {getString(R.string.interest), getString(R.string.percent_return), getString(R.string.loan), getString(R.string.tax)};
        int[] tabIcons = {R.drawable.interest, R.drawable.percent_return, R.drawable.loan, R.drawable.tax};
        viewPager.setAdapter(new CalcPagerAdapter(getSupportFragmentManager(), getLifecycle(), tabNames, 1));
        new TabLayoutMediator(tabLayout, viewPager, new OptionsData(1, tabNames, tabIcons)).attach();
    }
}
