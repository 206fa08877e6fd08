/*
 * Checks the date tool's two pages. One counts the days between a start and an end date; the other
 * moves a base date forward or back by typed year, month and day offsets. Dates enter through each
 * page's selection listener as UTC-midnight millisecond values, the form a Material date picker
 * gives, after a real picker has been opened and confirmed once. page sets fm and confirmPicker
 * uses it, so page must run first.
 */
package com.brisatia.scientificcalculator.main.toolbox.functions.time;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.brisatia.scientificcalculator.R;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.datepicker.DateOffsetFragment;
import ui.datepicker.DateRangeFragment;
import ui.datepicker.DateSelectionListener;

@RunWith(RobolectricTestRunner.class)
public class DateRangeActivityTest {
    private static final long DAY = 86_400_000L;
    /**
     * 2024-01-01 is 19723 days after the epoch, counted in milliseconds at UTC midnight.
     */
    private static final long JAN_1_2024 = 19723 * DAY;
    /**
     * 31 days of January plus 29 of leap-year February.
     */
    private static final long MAR_1_2024 = JAN_1_2024 + 60 * DAY;
    /**
     * 335 days back from 2024-01-01 lands on 2023-01-31.
     */
    private static final long JAN_31_2023 = JAN_1_2024 - 335 * DAY;

    private FragmentManager fm;

    private Object page(int position) {
        DateRangeActivity activity = Robolectric.buildActivity(DateRangeActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.tool_pager)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        fm = activity.getSupportFragmentManager();
        return fm.findFragmentByTag("f" + position);
    }

    private void confirmPicker(String tag) {
        // Idling first lets the picker opened by the click be added under its tag.
        ShadowLooper.idleMainLooper();
        ((MaterialDatePicker<?>) fm.findFragmentByTag(tag)).getDialog().findViewById(R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void countsDaysBetweenPickedDatesInEitherOrder() {
        DateRangeFragment range = (DateRangeFragment) page(0);
        // Both pickers open on today, the dates the page starts with.
        range.startButton.performClick();
        confirmPicker("DATE_PICKER_START");
        // Confirming without changing the day leaves both dates equal.
        assertEquals("Same day", range.rangeView.getText().toString());
        // The second argument picks which date the listener sets: 0 for the start, 1 for the end.
        new DateSelectionListener(range, 0).onPositiveButtonClick(JAN_1_2024);
        new DateSelectionListener(range, 1).onPositiveButtonClick(MAR_1_2024);
        assertEquals("60", range.rangeView.getText().toString());
        assertEquals("Jan 1, 2024", range.startButton.getText().toString());
        new DateSelectionListener(range, 0).onPositiveButtonClick(MAR_1_2024);
        new DateSelectionListener(range, 1).onPositiveButtonClick(JAN_1_2024);
        // Swapped dates give the same 60, so the count does not depend on their order.
        assertEquals("60", range.rangeView.getText().toString());
    }

    @Test
    public void movesPickedDateByTypedOffsets() {
        // West of UTC, where the picked UTC midnight is still the day before in local time.
        TimeZone local = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            DateOffsetFragment offset = (DateOffsetFragment) page(1);
            offset.dateButton.performClick();
            confirmPicker("DATE_PICKER_BASE");
            new app.finance.DateSelectionListener(2, offset).onPositiveButtonClick(JAN_31_2023);
            assertEquals("Jan 31, 2023", offset.dateButton.getText().toString());
            EditText months = offset.requireView().findViewById(R.id.month_offset);
            EditText days = offset.requireView().findViewById(R.id.day_offset);
            months.setText("1");
            // 2023 has no Feb 31, so one month after Jan 31 lands on the month's last day.
            assertEquals("Feb 28, 2023", offset.resultView.getText().toString());
            offset.subtractRadio.performClick();
            months.setText("");
            days.setText("10");
            // With months blank and subtract chosen, this is 10 days before Jan 31.
            assertEquals("Jan 21, 2023", offset.resultView.getText().toString());
            offset.requireView().findViewById(R.id.clearFields).performClick();
            assertEquals("", days.getText().toString() + offset.resultView.getText());
        } finally {
            // Restores the default zone so later tests run in their usual one.
            TimeZone.setDefault(local);
        }
    }

    @Test
    public void offsetFieldsTakeOnlyDigitsThatFitAnInt() {
        DateOffsetFragment offset = (DateOffsetFragment) page(1);
        for (int id : new int[]{R.id.day_offset, R.id.month_offset, R.id.year_offset}) {
            EditText field = offset.requireView().findViewById(id);
            // The minus is refused, so an offset cannot be typed as negative.
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MINUS));
            for (int i = 0; i < 11; i++) {
                field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
            }
            // Only nine of the eleven nines are kept. Any nine-digit number fits in an int, while
            // ten nines would not.
            assertEquals("999999999", field.getText().toString());
        }
    }
}
