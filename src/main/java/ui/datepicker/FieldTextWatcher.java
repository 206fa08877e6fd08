/*
 * Keeps one DateOffsetFragment offset in step with one text field. onTextChanged stores the parsed
 * value, and afterTextChanged asks the fragment to recompute the result.
 */
package ui.datepicker;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {

    public final DateOffsetFragment fragment;

    public final int index;

    public FieldTextWatcher(DateOffsetFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Index 0 sets dayOffset, 1 sets monthOffset and any other value sets yearOffset. Empty
        // text counts as 0, so clearing a field removes its offset.
        switch (index) {
            case 0:
                if (!TextUtils.isEmpty(s)) {
                    // The whole field is parsed, not just the changed span, so start, before and
                    // count are not needed.
                    fragment.dayOffset = Integer.parseInt(s.toString());
                    break;
                } else {
                    fragment.dayOffset = 0;
                    break;
                }
            case 1:
                if (TextUtils.isEmpty(s)) {
                    fragment.monthOffset = 0;
                    break;
                } else {
                    fragment.monthOffset = Integer.parseInt(s.toString());
                    break;
                }
            default:
                if (TextUtils.isEmpty(s)) {
                    fragment.yearOffset = 0;
                    break;
                } else {
                    fragment.yearOffset = Integer.parseInt(s.toString());
                    break;
                }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This runs after onTextChanged for the same edit, so updateResult sees the offset just
        // stored. All three indexes do the same thing.
        switch (index) {
            case 0:
                fragment.updateResult();
                break;
            case 1:
                fragment.updateResult();
                break;
            default:
                fragment.updateResult();
                break;
        }
    }

}
