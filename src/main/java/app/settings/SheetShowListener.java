package app.settings;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import sheet.SheetCallback;
import sheet.SheetDialog;

/**
 * Sizes the sheet each time its dialog is shown.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetFragment fragment;

    public SheetShowListener(BottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        final SheetDialog d = (SheetDialog) dialog;

        final FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.container);
        // Without a container the sheet keeps its default peek height and gets no callback.
        if (bottomSheet != null) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            fragment.Z().getWindowManager().getDefaultDisplay().
                    getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;

            // Peek height is 10/21 of the screen height, multiplied first to keep integer
            // precision: 2100 px gives 1000.
            int peekHeight = (10*height)/21;
            BottomSheetBehavior.C(bottomSheet).J(peekHeight);

            BottomSheetBehavior behavior = BottomSheetBehavior.C(bottomSheet);
            SheetCallback callback = new SheetCallback(3, fragment);
            ArrayList callbacks = behavior.X;
            // Register the callback only once
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }
}
