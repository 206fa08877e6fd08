/*
 * Sets up the date tool as a tabbed pager on the shared tool-tab layout. That layout is set when
 * BaseActivity's onCreate calls inflateLayout, and it must exist before the pager and tabs are
 * found. The adapter builds the kind 5 pages from the two tab names, and the mediator labels them
 * with an OptionsData of the same kind.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.time;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brisatia.scientificcalculator.R;

import base.BaseActivity;

import app.calc.CalcPagerAdapter;
import app.calc.OptionsData;

/** Date and time tool: days between two dates, and a date moved by days, months and years (the pager's date pair). */
public class DateRangeActivity extends BaseActivity {
    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_tool_tabs);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager2 viewPager = findViewById(R.id.tool_pager);
        TabLayout tabLayout = findViewById(R.id.tool_tabs);
        String[] tabNames = {getString(R.string.days_between), getString(R.string.date_offset)};
        // The kind given here and the kind given to OptionsData below are both 5 and must stay
        // equal, so the pages and their tab labels describe the same set.
        viewPager.setAdapter(new CalcPagerAdapter(getSupportFragmentManager(), getLifecycle(), tabNames, 5));
        // OptionsData labels these tabs without icons.
        new TabLayoutMediator(tabLayout, viewPager, new OptionsData(5, tabNames, new int[0])).attach();
    }
}
