/*
 * Checks the fraction tool's three tabs: mixed to improper, improper to mixed, and reduce. Each
 * tab reads the whole, numerator and denominator fields and shows its answer in one label.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.fraction;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.brisatia.scientificcalculator.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FractionActivityTest {
    private final FractionActivity activity = Robolectric.buildActivity(FractionActivity.class).setup().get();

    private View page(int position) {
        ((ViewPager2) activity.findViewById(R.id.viewpageradvequa)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /**
     * Sets all three fields, blank where a tab has no whole part, and reads the label after the
     * last change.
     */
    private static String convert(View page, String whole, String numerator, String denominator) {
        ((EditText) page.findViewById(R.id.first_input)).setText(whole);
        ((EditText) page.findViewById(R.id.second_input)).setText(numerator);
        ((EditText) page.findViewById(R.id.third_input)).setText(denominator);
        return ((TextView) page.findViewById(R.id.result_label)).getText().toString();
    }

    @Test
    public void threeTabsConvertAndReduce() {
        TabLayout tabs = activity.findViewById(R.id.tabLayoutadvequa);
        assertEquals("Mixed → improper", tabs.getTabAt(0).getText().toString());
        assertEquals("Reduce", tabs.getTabAt(2).getText().toString());
        // 2 × 4 + 3 = 11, over 4.
        assertEquals("11/4", convert(page(0), "2", "3", "4"));
        // 11 / 4 is 2 with remainder 3.
        assertEquals("2 3/4", convert(page(1), "", "11", "4"));
        // Both parts are divided by their greatest common divisor, 2.
        assertEquals("3/4", convert(page(2), "", "6", "8"));
    }

    @Test
    public void zeroDenominatorShowsErrorAndEmptyFieldClears() {
        View page = page(2);
        // A zero denominator shows Error.
        assertEquals("Error", convert(page, "", "6", "0"));
        // An empty denominator clears the label.
        assertEquals("", convert(page, "", "6", ""));
    }
}
