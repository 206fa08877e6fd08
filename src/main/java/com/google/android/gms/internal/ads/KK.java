package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brisatia.scientificcalculator.R;

/** Colours the screens set from code: the calculators' error text and two BMI bands. */
public final class KK {
    private KK() {
    }

    /** The calculator page's error text colour. */
    public static int c(Context context) {
        return ContextCompat.getColor(context, R.color.error_text);
    }

    /** The floating calculator's error text colour. */
    public static int d(Context context) {
        return ContextCompat.getColor(context, R.color.error_text);
    }

    /** The BMI band of severe thinness. */
    public static int e(Context context) {
        return ContextCompat.getColor(context, R.color.bmi_severe_thinness);
    }

    /** The BMI band of moderate thinness. */
    public static int x(Context context) {
        return ContextCompat.getColor(context, R.color.bmi_moderate_thinness);
    }
}
