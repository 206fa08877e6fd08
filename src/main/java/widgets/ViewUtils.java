/*
 * Non-instantiable static helper that passes a calculator input view straight on to
 * CalcDisplay.refreshDisplay.
 */
package widgets;

import android.widget.TextView;

import display.CalcDisplay;

/** View helpers of the calculator page. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Brings the end of a changed input into view. */
    public static void refresh(TextView input) {
        CalcDisplay.refreshDisplay(input);
    }
}
