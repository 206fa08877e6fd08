/*
 * Robolectric tests for the floating calculator service, which must attach its own root view to
 * the window manager as soon as it is created. Each test gets a fresh service from setUp. Keys are
 * pressed by clicking views found by id in rootView, and results are read back from inputDisplay,
 * resultDisplay and layoutParams. The first test follows a typed expression and its live result,
 * and the second follows the window's resize, drag, open and close controls.
 */
package com.brisatia.scientificcalculator.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;

import com.brisatia.scientificcalculator.R;
import themes.ScreenColors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
    /**
     * Class name that both the settings key and the expand key must start.
     */
    private static final String MAIN = "com.brisatia.scientificcalculator.main.MainActivity";
    private FloatingWindow window;

    @Before
    public void setUp() {
        window = Robolectric.buildService(FloatingWindow.class).create().get();
    }

    /**
     * Shadow of the app's window manager. It lists every view currently attached, so tests can see
     * the window appear and disappear.
     */
    private final ShadowWindowManagerImpl windows = Shadow.extract(
            RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));

    private void tap(int... ids) {
        for (int id : ids) {
            window.rootView.findViewById(id).performClick();
        }
    }

    private void assertShows(String input, String result) {
        assertEquals(input, window.inputDisplay.getText().toString());
        assertEquals(result, window.resultDisplay.getText().toString());
    }

    @Test
    public void calculatesOverTheScreen() {
        assertTrue(windows.getViews().contains(window.rootView));
        // The result line previews the value while typing. Equals then moves it into the input
        // line and empties the result.
        tap(R.id.fw_1, R.id.fw_2, R.id.fw_plus, R.id.fw_3);
        assertShows("12+3", "15");
        tap(R.id.fw_equals);
        assertShows("15", "");
        // After a digit, the bracket key opens "(" with an implied "×", and the preview closes the
        // open bracket itself: 2×(3+4) gives 14.
        tap(R.id.fw_clear, R.id.fw_2, R.id.fw_bracket, R.id.fw_3, R.id.fw_plus, R.id.fw_4);
        assertShows("2×(3+4", "14");
        // Plus-minus wraps the last number as "(-4", so the preview is 2×(3+(-4)) = -2.
        tap(R.id.fw_plusminus);
        assertShows("2×(3+(-4", "-2");
        // A second plus-minus restores "+4" and delete removes the 4. The preview ignores the
        // dangling "+", so 2×(3 shows 6.
        tap(R.id.fw_plusminus, R.id.fw_delete);
        assertShows("2×(3+", "6");
        // Dividing by zero shows the error string in the error colour. Once the input is edited to
        // 5÷5, the colour must return to the default of resultTextColors.
        tap(R.id.fw_clear, R.id.fw_5, R.id.fw_divide, R.id.fw_0, R.id.fw_equals);
        assertShows("5÷0", window.getString(R.string.error));
        assertEquals(ScreenColors.floatingError(window), window.resultDisplay.getCurrentTextColor());
        tap(R.id.fw_delete, R.id.fw_5);
        assertShows("5÷5", "1");
        assertEquals(window.resultTextColors.getDefaultColor(), window.resultDisplay.getCurrentTextColor());
    }

    @Test
    public void windowControlsResizeMoveOpenAndClose() {
        int width = window.layoutParams.width;
        // Resize toggles the width. The first tap widens the window to 1.5 times, truncated to an
        // int, and the second must give back the exact starting width.
        tap(R.id.fw_resize);
        assertEquals((int) (width * 1.5f), window.layoutParams.width);
        tap(R.id.fw_resize);
        assertEquals(width, window.layoutParams.width);

        // A drag from (2, 2) to (32, 42) moves the window by the pointer's travel, so its layout x
        // and y end at 30 and 40.
        window.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0));
        window.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 32, 42, 0));
        assertEquals(30, window.layoutParams.x);
        assertEquals(40, window.layoutParams.y);

        // Settings opens the main screen while the window keeps running. Expand opens it and stops
        // the service.
        tap(R.id.fw_settings);
        assertEquals(MAIN, shadowOf(window).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shadowOf(window).isStoppedBySelf());
        tap(R.id.fw_expand);
        assertEquals(MAIN, shadowOf(window).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(window).isStoppedBySelf());

        // A second service instance checks close on its own: it stops the service without starting
        // any screen. Destroying the service must then remove its view from the window manager.
        ServiceController<FloatingWindow> other = Robolectric.buildService(FloatingWindow.class).create();
        other.get().rootView.findViewById(R.id.fw_close).performClick();
        assertTrue(shadowOf(other.get()).isStoppedBySelf());
        assertEquals(null, shadowOf(other.get()).getNextStartedActivity());
        other.destroy();
        assertFalse(windows.getViews().contains(other.get().rootView));
    }
}
