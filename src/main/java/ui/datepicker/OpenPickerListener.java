/*
 * On click, shows a DateRangeFragment date picker dialog through the fragment's parent
 * FragmentManager.
 */
package ui.datepicker;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class OpenPickerListener implements View.OnClickListener {

    public final DateRangeFragment fragment;

    public final MaterialDatePicker<?> picker;
    public final int index;

    public OpenPickerListener(DateRangeFragment fragment, MaterialDatePicker<?> dialog, int index) {
        this.index = index;
        this.fragment = fragment;
        picker = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 uses the tag DATE_PICKER_START and any other index uses DATE_PICKER_END, so the
        // two dialogs get distinct fragment tags.
        switch (index) {
            case 0:
                picker.show(fragment.getParentFragmentManager(), "DATE_PICKER_START");
                break;
            default:
                picker.show(fragment.getParentFragmentManager(), "DATE_PICKER_END");
                break;
        }
    }

}
