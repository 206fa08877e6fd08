/*
 * Resolves one theme colour attribute at a time from the context's theme, picked by its position
 * in ATTRS.
 */
package themes;

import android.content.Context;
import android.content.res.TypedArray;

import com.brisatia.scientificcalculator.R;

/**
 * Colours of the current theme by index: 0 background, 1 primary, 2 primary variant, 3 secondary,
 * 4 text on primary, 5 text on surface, 6 surface.
 */
public final class ThemeColors {
    public static final int[] ATTRS = {android.R.attr.colorBackground, R.attr.colorPrimary,
            R.attr.colorPrimaryVariant, R.attr.colorSecondary, R.attr.colorOnPrimary, R.attr.colorOnSurface,
            R.attr.colorSurface};

    private ThemeColors() {
    }

    public static int resolve(int index, Context context) {
        // index must be 0 to 6; any other value throws ArrayIndexOutOfBoundsException.
        TypedArray values = context.obtainStyledAttributes(new int[]{ATTRS[index]});
        try {
            // Gives 0, fully transparent, when the theme does not define the attribute.
            return values.getColor(0, 0);
        } finally {
            // Recycled in finally, so the TypedArray is released even when getColor throws.
            values.recycle();
        }
    }

    public static int getColor(int index, Context context) {
        return resolve(index, context);
    }
}
