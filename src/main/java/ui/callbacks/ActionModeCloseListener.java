package ui.callbacks;

import androidx.appcompat.widget.ActionBarContextView;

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
public final class ActionModeCloseListener implements animation.AnimationListener {

    public Object owner;

    public int closeOffset;

    public boolean cancelled;

    @Override
    public void onAnimationEnd() {
        // A cancel between start and end makes this end skip clearing E and the call to b.
        if (cancelled) return;
        ActionBarContextView actionView = (ActionBarContextView) owner;
        actionView.E = null;
        ActionBarContextView.b(actionView, closeOffset);
    }

    @Override
    public void onAnimationCancel() {
        cancelled = true;
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView activeContextView = (ActionBarContextView) owner;
        ActionBarContextView.a(activeContextView);
        // Reset at start, so a cancel from an earlier run cannot suppress this run's end callback.
        cancelled = false;
    }
}
