/*
 * Drives the unit converter through its pager. Each check turns to a page, picks the from and to
 * units by spinner index, types a value and reads the result text, which the page has already
 * updated.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.converter;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.brisatia.scientificcalculator.R;

import extras.PrimaryExtraFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UnitActivityTest {
    private static String convert(FragmentActivity activity, int page, String value, int from, int to) {
        ((ViewPager2) activity.findViewById(R.id.tool_pager)).setCurrentItem(page, false);
        // Idling lets ViewPager2 attach the page's fragment under the tag "f" plus the position,
        // so the lookup below finds it.
        ShadowLooper.idleMainLooper();
        PrimaryExtraFragment converter = (PrimaryExtraFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + page);
        converter.fromSpinner.setSelection(from);
        converter.toSpinner.setSelection(to);
        // The text goes in last, after both units are picked, so the result read next reflects all
        // three choices.
        converter.valueInput.setText(value);
        return converter.resultView.getText().toString();
    }

    @Test
    public void convertsLengthAndWeight() {
        FragmentActivity activity = Robolectric.buildActivity(UnitActivity.class).setup().get();
        // One of unit index 1 on page 0 is 1000 of unit index 0, and the result carries the target
        // unit's symbol.
        assertEquals("1000 m", convert(activity, 0, "1", 1, 0));
        assertEquals("0.4536 kg", convert(activity, 1, "1", 4, 0));
    }
}
