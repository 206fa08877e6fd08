package com.brisatia.scientificcalculator.main.toolbox.functions.finance;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brisatia.scientificcalculator.R;

import base.BaseActivity;

import app.calc.CalcPagerAdapter;
import app.calc.OptionsData;

import tabs.TabMediator;

public class FinanceActivity extends BaseActivity {
    public static final int TAB_INDEX = 0;

    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_finance);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager2 viewPager = findViewById(R.id.viewpageradvequa);
        TabLayout tabLayout = findViewById(R.id.tabLayoutadvequa);
        String[] tabNames = {getString(R.string.loan), getString(R.string.tax), getString(R.string.interest), getString(R.string.vat)};
        // Keep the icons in the same order and length as the four names, since OptionsData
        // receives both arrays side by side.
        int[] tabIcons = {R.drawable.loan, R.drawable.tax, R.drawable.interest, R.drawable.vat};
        // The value 1 here must match the one passed to OptionsData on the next line.
        viewPager.setAdapter(new CalcPagerAdapter(getSupportFragmentManager(), getLifecycle(), tabNames, 1));
        new TabMediator(tabLayout, viewPager, new OptionsData(1, tabNames, tabIcons)).attach();
    }
}
