/*
 * Lets a scrollable list nested inside another scrolling container decide, during each gesture,
 * whether the parent may take over touch events. On press it records the start point and blocks
 * parent interception. On each move it keeps blocking for mostly horizontal drags. For vertical
 * drags it frees the parent only when the list is empty, or shows its last row while the finger
 * moves up. On release it frees the parent again, and every event then goes through the normal
 * ListView dispatch.
 */
package com.brisatia.scientificcalculator.main.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyScrollListView extends ListView {

    public float touchDownY = 0;
    public float touchDownX = 0;

    public MyScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getY();
                touchDownX = ev.getX();
                // Blocking here stops the parent from intercepting before the first move has been
                // classified.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float dX = ev.getX() - touchDownX;
                float dY = ev.getY() - touchDownY;
                // Both deltas are measured from the press point, not from the previous move, so a
                // drag of dX=40, dY=10 stays horizontal for the rest of the gesture.
                if (Math.abs(dX) > Math.abs(dY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                else {
                    // An empty list, or one scrolled to its end while dragging up, lets the parent take over
                    boolean listIsAtBottom = (getCount() == 0)
                            || ((getLastVisiblePosition() == getCount() - 1)
                            && (ev.getY() - touchDownY < 0));
                    getParent().requestDisallowInterceptTouchEvent(!listIsAtBottom);
                }
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
