/*
 * Robolectric tests for the BMI screen, which recomputes from the height in centimetres and the
 * weight in kilograms whenever either input changes. Results appear in the BMI text, a status band
 * name, a band table whose matching row is coloured, and an amount to gain or lose shown only
 * outside the normal band. calculateBmi can also be called directly with a weight and a height.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.bmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.brisatia.scientificcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import themes.ThemeColors;

@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {
    private BMIActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BMIActivity.class).setup().get();
    }

    private void type(String height, String weight) {
        activity.binding.heightInput.setText(height);
        activity.binding.weightInput.setText(weight);
    }

    /**
     * A hidden difference row is compared as null.
     */
    private void assertShows(String bmi, String status, String difference) {
        assertEquals(bmi, activity.binding.BMI.getText().toString());
        assertEquals(status, activity.binding.statusText.getText().toString());
        boolean shown = activity.binding.differenceLayout.getVisibility() == View.VISIBLE;
        assertEquals(difference, shown ? activity.binding.differenceValue.getText().toString() : null);
    }

    /**
     * Band rows carry plain colour backgrounds, and the matching row's colour differs from the
     * plain one.
     */
    private int color(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void showsBmiStatusAndWeightToReachNormal() {
        // Theme colour 6 is the background of a row that is not highlighted.
        int plain = ThemeColors.resolve(6, activity);
        // 70 / 1.75² = 22.86, a normal weight, so no difference is shown and the normal row is
        // highlighted.
        type("175", "70");
        assertShows("22.86", "Normal", null);
        assertNotEquals(plain, color(activity.binding.normalLayout));

        // 50 kg gives 16.33, so 7 kg to gain is shown and the normal row loses its highlight. 100
        // kg gives 32.65, with 24 kg to lose.
        type("175", "50");
        assertShows("16.33", "Moderate thinness", "7");
        assertEquals(activity.getString(R.string.bmi_gain), activity.binding.differenceHint.getText().toString());
        assertEquals(plain, color(activity.binding.normalLayout));

        type("175", "100");
        assertShows("32.65", "Obese class I", "24");
        assertEquals(activity.getString(R.string.bmi_lose), activity.binding.differenceHint.getText().toString());
        assertEquals("kg", activity.binding.kgText.getText().toString());

        // A zero or unreadable weight leaves the previous result in place.
        type("175", "0");
        type("175", ".");
        assertShows("32.65", "Obese class I", "24");

        // Reset empties both inputs, shows 0.00 with no status and clears the band highlight.
        Shadows.shadowOf(activity).clickMenuItem(R.id.reset);
        assertEquals("", activity.binding.heightInput.getText().toString());
        assertEquals("", activity.binding.weightInput.getText().toString());
        assertShows("0.00", "", null);
        assertEquals(plain, color(activity.binding.obeseOneLayout));
    }

    @Test
    public void bandsStartAtTheirLowerEdge() {
        // At 100 cm the weight is the BMI.
        Object[][] cases = {{18.49, "Mild thinness"}, {18.5, "Normal"}, {24.99, "Normal"},
                {25.0, "Overweight"}, {29.99, "Overweight"}, {30.0, "Obese class I"}};
        // Each band includes its lower edge: 18.5 is already normal and 25 is already overweight.
        for (Object[] c : cases) {
            activity.calculateBmi((Double) c[0], 100);
            assertEquals(c[1], activity.binding.statusText.getText().toString());
        }
    }
}
