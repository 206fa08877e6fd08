/*
 * Touch listener that fires keyboard-tap haptics on its stored view when a press starts.
 */
package touch;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gives a key haptic feedback when it is pressed (only where the key has haptic feedback
 * enabled) and lets the click go on.
 */
public final class TouchFeedbackListener implements View.OnTouchListener {
    public final View view;

    public TouchFeedbackListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Feedback comes from the view given at construction, not from v.
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        }
        // Returning false leaves the event unconsumed, so the view still handles the press and the
        // click.
        return false;
    }
}
