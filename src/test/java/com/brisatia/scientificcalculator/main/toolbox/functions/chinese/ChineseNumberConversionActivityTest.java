/*
 * Robolectric tests for the converter from a keypad-typed amount to Chinese financial numerals.
 * Keys are clicked by id. The number view shows the amount with grouping commas, and the other
 * view shows its written form, which must follow the sign, drop trailing fractional units and end
 * whole amounts with 整. numberText holds the raw typed digits.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.chinese;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brisatia.scientificcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChineseNumberConversionActivityTest {
    private ChineseNumberConversionActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ChineseNumberConversionActivity.class).setup().get();
    }

    private void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private void assertShows(String number, String chinese) {
        assertEquals(number, ((TextView) activity.findViewById(R.id.number_view)).getText().toString());
        assertEquals(chinese, ((TextView) activity.findViewById(R.id.chinese_view)).getText().toString());
    }

    @Test
    public void convertsTypedAmountAndSign() {
        tap(R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_point, R.id.key_4, R.id.key_5);
        assertShows("123.45", "壹佰贰拾叁元肆角伍分");
        // Plus-minus adds the 负 prefix, delete removes the last digit, and clear returns to 0.
        tap(R.id.key_plusminus);
        assertShows("-123.45", "负壹佰贰拾叁元肆角伍分");
        tap(R.id.btn_del);
        assertShows("-123.4", "负壹佰贰拾叁元肆角");
        tap(R.id.key_clear);
        assertShows("0", "零元整");
        tap(R.id.key_1, R.id.key_0);
        assertShows("10", "壹拾元整");
    }

    @Test
    public void refusesSeventeenthIntegerDigitAndThirdDecimal() {
        // A seventeenth integer digit is ignored, so numberText stays at 16 characters. After a
        // point, only two decimals are accepted.
        for (int i = 0; i < 17; i++) {
            tap(R.id.key_1);
        }
        assertEquals(16, activity.numberText.length());
        tap(R.id.key_clear, R.id.key_1, R.id.key_point, R.id.key_2, R.id.key_3, R.id.key_4);
        assertEquals("1.23", activity.numberText);
    }

    @Test
    public void writesZeroRunsOnceAndKeepsGroupUnits() {
        // In 1,000,001 the run of zeros is written as a single 零. In 10.05 the zero 角 is dropped
        // rather than written.
        tap(R.id.key_1, R.id.key_0, R.id.key_0, R.id.key_0, R.id.key_0, R.id.key_0, R.id.key_1);
        assertShows("1,000,001", "壹佰万零壹元整");
        tap(R.id.key_clear, R.id.key_1, R.id.key_0, R.id.key_point, R.id.key_0, R.id.key_5);
        assertShows("10.05", "壹拾元伍分");
    }

    @Test
    public void writesTheUnitOfAWholeZeroGroup() {
        // An integer group that is all zeros still keeps its unit: 20,000,000 ends in 万 and
        // 100,000,000,000 in 亿.
        tap(R.id.key_2, R.id.key_0, R.id.key_0, R.id.key_0, R.id.key_0, R.id.key_0, R.id.key_0, R.id.key_0);
        assertShows("20,000,000", "贰仟万元整");
        tap(R.id.key_clear, R.id.key_1);
        for (int i = 0; i < 11; i++) {
            tap(R.id.key_0);
        }
        assertShows("100,000,000,000", "壹仟亿元整");
    }
}
