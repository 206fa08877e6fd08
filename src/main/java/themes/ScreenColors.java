/*
 * Looks up fixed colour resources for views coloured at runtime. ContextCompat resolves them
 * through the given context, so resource qualifiers such as night mode apply. Both error helpers
 * read the same resource, so the two calculators always show one error colour.
 */
package themes;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brisatia.scientificcalculator.R;

/** Colours the screens set from code: the calculators' error text and two BMI bands. */
public final class ScreenColors {
    private ScreenColors() {
    }

    /** The calculator page's error text colour. */
    public static int calculatorError(Context context) {
        return ContextCompat.getColor(context, R.color.error_text);
    }

    /** The floating calculator's error text colour. */
    public static int floatingError(Context context) {
        return ContextCompat.getColor(context, R.color.error_text);
    }

    /** The BMI band of severe thinness. */
    public static int severeThinness(Context context) {
        return ContextCompat.getColor(context, R.color.bmi_severe_thinness);
    }

    /** The BMI band of moderate thinness. */
    public static int moderateThinness(Context context) {
        return ContextCompat.getColor(context, R.color.bmi_moderate_thinness);
    }
}
