/*
 * Handles the confirm button of a date picker by storing the picked time in a fragment and showing
 * it, formatted for the default locale, on that fragment's date button. Mode 0 sets
 * DateRangeFragment's start date and mode 1 its end date. Any other mode updates
 * DateOffsetFragment's base date and then calls its recalculate. No recalculation is called for
 * the range fragment; rewriting its button text fires its text watcher instead.
 */
package app.finance;

import android.icu.util.Calendar;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import util.DateFormats;

import java.util.Locale;

import ui.datepicker.DateOffsetFragment;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final Fragment fragment;
    public final int mode;

    public DateSelectionListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveButtonClick(Long l) {
        switch(this.mode) {
            case 0: {
                // The cast throws ClassCastException if the mode does not match the fragment it
                // was given.
                DateRangeFragment dateRangeFragment = (DateRangeFragment) this.fragment;
                Calendar instance = Calendar.getInstance();
                // l is milliseconds since the epoch and is unboxed here, so a null selection would
                // throw.
                instance.setTimeInMillis(l);
                dateRangeFragment.startDate = instance.getTime();
                dateRangeFragment.startDateButton.setText(DateFormats.forLocale(Locale.getDefault()).format(dateRangeFragment.startDate));
                break;
            }
            case 1: {
                DateRangeFragment dateRangeFragment = (DateRangeFragment) this.fragment;
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(l);
                dateRangeFragment.endDate = instance.getTime();
                dateRangeFragment.endDateButton.setText(DateFormats.forLocale(Locale.getDefault()).format(dateRangeFragment.endDate));
                break;
            }
            default: {
                DateOffsetFragment dateOffsetFragment = (DateOffsetFragment) this.fragment;
                // Changes the existing baseDate object in place rather than replacing it.
                dateOffsetFragment.baseDate.setTime(l.longValue());
                dateOffsetFragment.dateButton.setText(DateFormats.forLocale(Locale.getDefault()).format(dateOffsetFragment.baseDate));
                dateOffsetFragment.recalculate();
                break;
            }
        }
    }
}
