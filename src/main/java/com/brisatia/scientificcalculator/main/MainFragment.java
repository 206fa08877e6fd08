/*
 * Provides the first page of MainActivity's outer pager, which holds a nested calculator pager.
 * onCreate builds the adapter with ScientificFragment at index 0 and CalculatorFragment at index
 * 1. onViewCreated attaches that adapter to the inflated pager and opens index 1.
 */
package com.brisatia.scientificcalculator.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.brisatia.scientificcalculator.R;

import java.util.ArrayList;

import components.ScreenPagerAdapter;

import calculator.CalculatorFragment;
import calculator.ScientificFragment;

import transformers.PageTransformer;

public class MainFragment extends Fragment {

    public ScreenPagerAdapter screenPagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child fragment manager makes the nested pages belong to this fragment rather than to
        // the activity.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ScientificFragment());
        fragmentList.add(new CalculatorFragment());
        screenPagerAdapter =
                new ScreenPagerAdapter(
                        getChildFragmentManager(),
                        getLifecycle(),
                        fragmentList);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public final void onViewCreated(
            View view, Bundle savedInstanceState) {
        ViewPager2 mainViewPager = view.findViewById(R.id.mainviewpager);
        mainViewPager.setAdapter(screenPagerAdapter);
        mainViewPager.setPageTransformer(new PageTransformer(12));
        // Runs on each view creation, so a recreated view always opens on CalculatorFragment, and
        // it jumps there with no scroll animation.
        mainViewPager.setCurrentItem(1, false);
    }
}
