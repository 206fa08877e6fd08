/*
 * Static helpers for the calculator displays: one keeps the typed input scrolled to its end, the
 * other rewrites typed text into the form the expression parser reads.
 */
package display;

import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

/** Display helpers of the calculators: the input's scrolling and the typed text for the parser. */
public final class CalcDisplay {
    private CalcDisplay() {
    }

    /** Scrolls the input's horizontal scroller to its end, so the last key typed stays in view. */
    public static void refreshDisplay(TextView display) {
        ViewParent parent = display.getParent();
        // A display that is not placed directly in a HorizontalScrollView is left as it is.
        if (parent instanceof HorizontalScrollView) {
            HorizontalScrollView scroller = (HorizontalScrollView) parent;
            // Posting waits until the pending layout has measured the new text, so the scroll
            // reaches the true end.
            scroller.post(() -> scroller.fullScroll(View.FOCUS_RIGHT));
        }
    }

    /**
     * Turns the typed text into the parser's: no grouping commas, the inverse functions under the
     * parser's names (asin gives sin⁻¹) and the constants π and e as numbers ("exp" stays).
     */
    public static String normalizeExpression(String text) {
        // Commas go first, so "1,000" reads as 1000; an "e" followed by "xp" is kept, so "exp(1)"
        // stays while a bare "e" becomes 2.718281828459045.
        return text.replace(",", "")
                .replace("asin", "sin⁻¹").replace("acos", "cos⁻¹")
                .replace("atan", "tan⁻¹").replace("acot", "cot⁻¹")
                .replace("π", String.valueOf(Math.PI))
                .replaceAll("e(?!xp)", String.valueOf(Math.E));
    }
}
