/*
 * Turns each BMI band's colour resource into a packed colour int through ContextCompat.getColor.
 * Nothing is cached: every call reads the resource again for the given context. The private
 * constructor keeps the class static-only.
 */
package bmiutil;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brisatia.scientificcalculator.R;

/** Highlight colours of the BMI bands from mild thinness up (ScreenColors.severeThinness and moderateThinness give the two thinnest). */
public final class BmiColors {
    private BmiColors() {
    }

    /**
     * Each method needs a live Context, and its result is ready for calls such as setTextColor or
     * setBackgroundColor.
     */
    public static int mildThinness(Context context) {
        return ContextCompat.getColor(context, R.color.bmi_mild_thinness);
    }

    public static int normal(Context context) {
        return ContextCompat.getColor(context, R.color.bmi_normal);
    }

    public static int overweight(Context context) {
        return ContextCompat.getColor(context, R.color.bmi_overweight);
    }

    public static int obeseOne(Context context) {
        return ContextCompat.getColor(context, R.color.bmi_obese_one);
    }

    public static int obeseTwo(Context context) {
        return ContextCompat.getColor(context, R.color.bmi_obese_two);
    }

    public static int obeseThree(Context context) {
        return ContextCompat.getColor(context, R.color.bmi_obese_three);
    }
}
