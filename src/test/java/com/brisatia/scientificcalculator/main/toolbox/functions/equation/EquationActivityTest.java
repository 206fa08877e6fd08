/*
 * Exercises the equation tool's linear and quadratic pages. Coefficients typed into the first,
 * second and third inputs are solved at once. A preview of the equation keeps A, B or C for any
 * empty field, and the labels show roots, Error or no real roots.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.equation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.brisatia.scientificcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EquationActivityTest {
    /**
     * Each call builds a new activity, so every test starts with empty inputs and no shared state.
     */
    private View page(int position) {
        EquationActivity activity = Robolectric.buildActivity(EquationActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.viewpageradvequa)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /**
     * Fills only as many inputs as values are given, in order. Later inputs keep their text, which
     * lets a test change A alone.
     */
    private static void type(View page, String... values) {
        int[] ids = {R.id.first_input, R.id.second_input, R.id.third_input};
        for (int i = 0; i < values.length; i++) {
            ((EditText) page.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void linearSolvesShowsErrorForZeroAAndTemplateWhenEmpty() {
        View page = page(0);
        type(page, "2", "6");
        assertEquals("2 \ud835\udc65 + 6 = 0", text(page, R.id.result_label));
        // -B / A = -6 / 2 = -3.
        assertEquals("-3", text(page, R.id.first_label));
        // Only A changes, to 0, while B stays 6, and the root label shows Error.
        type(page, "0");
        assertEquals("Error", text(page, R.id.first_label));
        type(page, "", "");
        // With both fields blank the preview falls back to the letters and the root label empties.
        assertEquals("A \ud835\udc65 + B = 0", text(page, R.id.result_label));
        assertEquals("", text(page, R.id.first_label));
    }

    @Test
    public void quadraticGivesTwoRootsAndPreviewFollowsCoefficients() {
        View page = page(1);
        type(page, "1");
        assertEquals("1 \ud835\udc65\u00b2 + B \ud835\udc65 + C = 0", text(page, R.id.result_label));
        type(page, "1", "-3", "2");
        // A negative coefficient is shown as typed, after the plus sign.
        assertEquals("1 \ud835\udc65\u00b2 + -3 \ud835\udc65 + 2 = 0", text(page, R.id.result_label));
        // The discriminant is 9 - 8 = 1, so the roots are (3 ± 1) / 2 = 2 and 1, the larger first.
        assertEquals("2", text(page, R.id.root_one_label));
        assertEquals("1", text(page, R.id.root_two_label));
    }

    @Test
    public void quadraticDiscriminantZeroNegativeAndZeroA() {
        View page = page(1);
        type(page, "4", "4", "1");
        // 16 - 16 = 0, so both labels show -4 / 8 = -0.5.
        assertEquals("-0.5", text(page, R.id.root_one_label));
        assertEquals("-0.5", text(page, R.id.root_two_label));
        type(page, "1", "0", "1");
        // 0 - 4 is below zero, so both labels show the no-real-roots text.
        assertEquals("No real roots", text(page, R.id.root_one_label));
        assertEquals("No real roots", text(page, R.id.root_two_label));
        type(page, "0", "2", "1");
        assertEquals("Error", text(page, R.id.root_one_label));
    }
}
