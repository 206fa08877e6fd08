/*
 * Checks the programmer calculator. Digits tapped in the picked input base show at once in binary,
 * octal, decimal and hex labels, and the base spinner changes which digit buttons work. A stored
 * scale preference caps the fraction digits of the converted labels. The activity reads that
 * preference when it is created, so the test restarts it after changing it.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.programmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.Spinner;
import android.widget.TextView;


import com.brisatia.scientificcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import preference.PreferenceKeys;

@RunWith(RobolectricTestRunner.class)
public class ProgrammerActivityTest {
    private ProgrammerActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(ProgrammerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private void pickBase(int position) {
        ((Spinner) activity.findViewById(R.id.depositbasis1)).setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    /** The four labels, each in the base its caption names: BIN, OCT, DEC, HEX. */
    private String labels() {
        return activity.hexLabel.getText() + " " + activity.decLabel.getText() + " "
                + activity.octLabel.getText() + " " + activity.binLabel.getText();
    }

    @Test
    public void convertsTypedNumberToEveryBase() {
        start();
        // A new activity starts in base 10.
        assertEquals(10, activity.base);
        tap(R.id.btnTwo, R.id.btnFive, R.id.btnFive);
        // 255 is 11111111 in binary, 377 in octal and FF in hex.
        assertEquals("11111111 377 255 FF", labels());
        tap(R.id.btnDel);
        // Del drops the last digit, leaving 25.
        assertEquals("11001 31 25 19", labels());
        tap(R.id.btnAC);
        // AC empties all four labels, leaving only the three separating spaces.
        assertEquals("   ", labels());

        pickBase(3);
        tap(R.id.btnF, R.id.btnF);
        assertEquals("11111111 377 255 FF", labels());

        pickBase(2);
        // Spinner position 2 is a base with no digit 8, so its button is disabled.
        assertFalse(activity.findViewById(R.id.btnEight).isEnabled());
        tap(R.id.btnSeven);
        ShadowLooper.idleMainLooper();
        // The display keeps FF from the hex entry and appends the 7, and the snackbar then reads
        // Error.
        assertEquals("FF7", ((TextView) activity.findViewById(R.id.tvDisplay)).getText().toString());
        assertEquals("Error", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text))
                .getText().toString());
    }

    @Test
    public void convertsFractionsToAtMostScaleDigits() {
        start();
        tap(R.id.btnOne, R.id.btnZero, R.id.btnDot, R.id.btnFive);
        assertEquals("1010.1 12.4 10.5 A.8", labels());
        tap(R.id.btnAC, R.id.btnZero, R.id.btnDot, R.id.btnOne);
        // With the default of five fraction digits the tail is cut, not rounded: hex 0.1999… stays
        // 0.19999.
        assertEquals("0.00011 0.06314 0.1 0.19999", labels());

        activity.finish();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(PreferenceKeys.getPreferencesName(context), Context.MODE_PRIVATE)
                .edit().putInt("scale", 2).commit();
        start();
        pickBase(3);
        tap(R.id.btnA, R.id.btnDot, R.id.btnEight);
        assertEquals("1010.1 12.4 10.5 A.8", labels());
        tap(R.id.btnAC, R.id.btnZero, R.id.btnDot, R.id.btnOne);
        // Binary 0.0001 is cut to 0.00 and octal is exactly 0.04, while the decimal label keeps
        // all of 0.0625.
        assertEquals("0.00 0.04 0.0625 0.1", labels());
    }
}
