/*
 * Gives the preferences file name: the package name plus "_preferences", the name Android's
 * default shared preferences use.
 */
package preference;

import android.content.Context;

/** Names the app's shared preferences file, the one the preference screens write. */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
