/*
 * On click, clears the three offset fields and the result text of a DateOffsetFragment.
 */
package ui.datepicker;

import android.view.View;
import android.widget.EditText;

public final class ClearFieldsListener implements View.OnClickListener {

    public final DateOffsetFragment fragment;

    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    public ClearFieldsListener(DateOffsetFragment fragment, EditText yearInput, EditText monthInput, EditText dayInput) {
        this.fragment = fragment;
        firstInput = yearInput;
        secondInput = monthInput;
        thirdInput = dayInput;
    }

    @Override
    public final void onClick(View v) {
        firstInput.setText("");
        secondInput.setText("");
        thirdInput.setText("");
        // The result is cleared last because each setText above fires FieldTextWatcher, which
        // resets that offset to 0 and calls updateResult, refilling the result view.
        fragment.resultView.setText("");
    }

}
