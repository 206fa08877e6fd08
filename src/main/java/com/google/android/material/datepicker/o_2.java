package com.google.android.material.datepicker;

import android.view.View;

/** Click listeners of the app's screens, one per kind. */
public final class o_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public o_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                // Settings sheet's close icon.
                ((androidx.fragment.app.DialogFragment) target).dismiss();
                break;
            default:
                break;
        }
    }
}
