package app.chip;

import android.graphics.Typeface;

import chipsupport.StateChangeListener;
import chipsupport.TextStateHolder;

import com.google.android.material.chip.Chip;

import fonts.FontCallback;

/**
 * Switch-based delegate dispatcher for font callback methods.
 */
public final class ChipTypefaceCallback extends FontCallback {
    public final int kind;
    public final Object target;

    public ChipTypefaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously) {
        // Kind 0 expects a Chip as target; every other kind expects a TextStateHolder.
        switch (kind) {
            case 0: {
                Chip chip = (Chip) target;
                ChipContent content = chip.D;
                // Sets the text again, then requests layout and a redraw, so size and drawing pick
                // up the retrieved typeface.
                chip.setText(content.useContentText ? content.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default: {
                // Only a font that arrives asynchronously marks the holder dirty and notifies; a
                // synchronous result does nothing here.
                if (!resolvedSynchronously) {
                    TextStateHolder holder = (TextStateHolder) target;
                    holder.dirty = true;
                    // get() can return null; then the dirty flag is the only record of the change.
                    StateChangeListener listener = (StateChangeListener) holder.listenerRef.get();
                    if (listener != null) {
                        listener.onStateChanged();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (kind) {
            case 0: {
                // For a Chip, a failed retrieval changes nothing, so the current text and typeface
                // stay.
                break;
            }
            default: {
                TextStateHolder holder = (TextStateHolder) target;
                // A failure is handled like an asynchronous success: mark dirty, then notify if a
                // listener is present.
                holder.dirty = true;
                StateChangeListener listener = (StateChangeListener) holder.listenerRef.get();
                if (listener != null) {
                    listener.onStateChanged();
                    break;
                }
                break;
            }
        }
    }
}
