/*
 * One listener class for clicks on the date pages. It holds a host, a kind and an argument, and
 * onClick casts host and argument to whatever the kind needs. Kind 3 shows the picker passed as
 * argument on the host fragment's parent fragment manager under a fixed tag, and other kinds do
 * nothing.
 */
package click;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;

/** Click listeners of the date pages, one per kind. */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object host;
    public final int kind;
    public final Object argument;

    public ClickDispatcher(Object host, int kind, Object argument) {
        this.host = host;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                // Opens the date offset page's base-date picker.
                ((MaterialDatePicker<?>) argument).show(((Fragment) host).getParentFragmentManager(), "DATE_PICKER_BASE");
                break;
            default:
                break;
        }
    }
}
