/*
 * Opens the date picker it holds in the fragment's parent fragment manager when its view is
 * clicked. Mode 0 shows the picker under the start-date tag and any other mode under the end-date
 * tag; DateRangeFragment passes 0 for its start button and 1 for its end button.
 */
package app.finance;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerClickListener implements View.OnClickListener {
    public final MaterialDatePicker picker;
    public final DateRangeFragment fragment;
    public final int mode;

    public DatePickerClickListener(DateRangeFragment dateRangeFragment, MaterialDatePicker materialDatePicker, int i) {
        this.mode = i;
        this.fragment = dateRangeFragment;
        this.picker = materialDatePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                this.picker.show(this.fragment.getParentFragmentManager(), "DATE_PICKER_START");
                break;
            }
            default: {
                this.picker.show(this.fragment.getParentFragmentManager(), "DATE_PICKER_END");
                break;
            }
        }
    }
}
