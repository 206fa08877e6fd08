/*
 * Serves two kinds of font-load callback target through one class. Kind 0 targets a Chip: when a
 * font arrives, it sets the chip's text again and requests layout and a redraw so the new typeface
 * is measured and drawn. Any other kind targets a TextDrawableHelper and marks its text width
 * dirty after a font arrives asynchronously or fails to load.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.internal.TextDrawableHelper;

import com.google.android.material.chip.Chip;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Switch-based delegate dispatcher for font callback methods.
 */
public final class ChipTypefaceCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public ChipTypefaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously) {
        switch (kind) {
            case 0: {
                Chip chip = (Chip) target;
                chip.setText(chip.getChipText());
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default: {
                // A font resolved synchronously is skipped, since no width needs marking dirty for
                // it here.
                if (!resolvedSynchronously) {
                    TextDrawableHelper holder = (TextDrawableHelper) target;
                    holder.setTextWidthDirty(true);
                }
                break;
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (kind) {
            case 0: {
                // A chip keeps its current typeface and text when loading fails.
                break;
            }
            default: {
                TextDrawableHelper holder = (TextDrawableHelper) target;
                // The width is marked dirty even on failure, so it is measured again with the
                // typeface still in use.
                holder.setTextWidthDirty(true);
                break;
            }
        }
    }
}
