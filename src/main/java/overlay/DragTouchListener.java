/*
 * Drag handler for the floating window: on touch-down it records where the window and the finger
 * are, and each move shifts the window by the finger's travel since then.
 */
package overlay;

import android.view.MotionEvent;
import android.view.View;

import com.brisatia.scientificcalculator.features.FloatingWindow;

/** Moves the floating calculator with the finger that drags it. */
public final class DragTouchListener implements View.OnTouchListener {
    public final FloatingWindow window;
    public int startX, startY;
    public float downX, downY;

    public DragTouchListener(FloatingWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = window.layoutParams.x;
                startY = window.layoutParams.y;
                // Raw screen coordinates are used because the view itself moves under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Window at x 100, finger down at 300 and now at 350: x becomes 150.
                window.layoutParams.x = startX + (int) (event.getRawX() - downX);
                window.layoutParams.y = startY + (int) (event.getRawY() - downY);
                window.windowManager.updateViewLayout(window.rootView, window.layoutParams);
                return true;
            default:
                return false;
        }
    }
}
