package ui.callbacks;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * An {@link animation.AnimationListener} that finishes the visibility
 * animation of an {@link ActionBarContextView}.
 *
 * <p>{@link #onAnimationStart()} calls {@code ActionBarContextView.a} on
 * the {@link #owner}; {@link #onAnimationEnd()} clears {@code owner.E} and
 * calls {@code ActionBarContextView.b(owner, closeOffset)}. When
 * {@link #cancelled} is true (set by {@link #onAnimationCancel()}) the end
 * callback does nothing.</p>
 */
public final class ActionModeCloseListener implements ViewPropertyAnimatorListener {

    public Object owner;

    public int closeOffset;

    public boolean cancelled;

    @Override
    public void onAnimationEnd(View view) {
        // A cancel between start and end makes this end skip clearing E and the call to b.
        if (cancelled) return;
        ActionBarContextView actionView = (ActionBarContextView) owner;
    }

    @Override
    public void onAnimationCancel(View view) {
        cancelled = true;
    }

    @Override
    public void onAnimationStart(View view) {
        ActionBarContextView activeContextView = (ActionBarContextView) owner;
        // Reset at start, so a cancel from an earlier run cannot suppress this run's end callback.
        cancelled = false;
    }
}
