/*
 * Switches a DateOffsetFragment between adding and subtracting its offsets when one of its two
 * radio buttons is clicked, then recomputes the result.
 */
package ui.datepicker;

import android.view.View;

public final class RadioSelectListener implements View.OnClickListener {

    public final DateOffsetFragment fragment;

    public final int index;

    public RadioSelectListener(DateOffsetFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DateOffsetFragment dateOffsetFragment;
        // Index 0 turns add mode on and unchecks the subtract button, and any other index does the
        // reverse. The listener unchecks the opposite button itself so that only one stays
        // checked.
        switch (index) {
            case 0:
                dateOffsetFragment = fragment;
                dateOffsetFragment.addMode = true;
                dateOffsetFragment.subtractRadio.setChecked(false);
                // updateResult reads addMode, so the flag is set before this call.
                fragment.updateResult();
                break;
            default:
                dateOffsetFragment = fragment;
                dateOffsetFragment.addMode = false;
                dateOffsetFragment.addRadio.setChecked(false);
                fragment.updateResult();
                break;
        }
    }

}
