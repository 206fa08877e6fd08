/*
 * Handles the positive button of a DateRangeFragment picker: stores the selected millisecond value
 * in the start or end date, updates that button's label and recomputes the range.
 */
package ui.datepicker;

import android.widget.Button;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import util.DateFormats;

import java.util.Locale;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long> {

    public final DateRangeFragment fragment;

    public final int index;

    public DateSelectionListener(DateRangeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveButtonClick(Long selectedDate) {
        // Index 0 is the start date, and any other index, not only 1, is treated as the end date.
        switch (index) {
            case 0:
                // setTime changes the fragment's own Date object, so the field does not need to be
                // reassigned.
                fragment.startDate.setTime(selectedDate);
                Button startButton = fragment.startButton;
                startButton.setText(DateFormats.forLocale(Locale.getDefault()).format(fragment.startDate));
                fragment.updateRangeLength();
                break;
            default:
                fragment.endDate.setTime(selectedDate);
                Button endButton = fragment.endButton;
                endButton.setText(DateFormats.forLocale(Locale.getDefault()).format(fragment.endDate));
                fragment.updateRangeLength();
                break;
        }
    }
}
