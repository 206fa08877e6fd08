/*
 * Reacts to bottom sheet state changes by a numeric kind chosen at construction, with the target
 * cast to whatever that kind needs. Only kind 3 acts: its target must be a DialogFragment, which
 * is dismissed once the sheet reaches the hidden state. Other kinds and all slide events do
 * nothing.
 */
package sheet;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Bottom sheet callbacks of the app's screens, one per kind. */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final Object target;

    public SheetCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        switch (kind) {
            case 3:
                // Settings sheet: dragged down to hidden, it goes away.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    ((DialogFragment) target).dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
