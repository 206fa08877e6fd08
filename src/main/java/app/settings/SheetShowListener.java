/*
 * Sets the bottom sheet's collapsed height when its dialog is shown, and attaches a SheetCallback
 * tied to the owning fragment.
 */
package app.settings;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.brisatia.scientificcalculator.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import sheet.SheetCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetFragment fragment;

    public SheetShowListener(BottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        final BottomSheetDialog d = (BottomSheetDialog) dialog;

        final FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        // The sheet frame is found by the Material library's design_bottom_sheet id; if it is
        // missing, nothing is adjusted.
        if (bottomSheet != null) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            fragment.requireActivity().getWindowManager().getDefaultDisplay().
                    getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;

            // Peek height is 10/21 of the screen height in pixels, just under half: a 2100 px tall
            // display gives 21000 / 21 = 1000 px. Multiplying first keeps integer division from
            // rounding the ratio down to zero.
            int peekHeight = (10*height)/21;
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);

            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            SheetCallback callback = new SheetCallback(3, fragment);
            // Register the callback only once
            behavior.addBottomSheetCallback(callback);
        }
    }
}
