/*
 * Serves the theme dialog in two modes: mode 0 saves the tapped row index as themeSetting, and any
 * other mode reads it back and sets the app-wide night mode.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final Object target;

    public ThemeClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                // target must be the editor in this mode; the row index i is stored as-is, so
                // tapping the first row stores 0.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) target;
                editor.putInt("themeSetting", i);
                editor.apply();
                break;
            }

            default: {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                int setting = settingsFragment.prefs.getInt("themeSetting", 2);
                // 2 follows the system (-1), 0 forces day (1) and 1 forces night (2); any other
                // stored value leaves the current mode unchanged.
                switch (setting) {
                    case 2:
                        AppCompatDelegate.setDefaultNightMode(-1);
                        break;
                    case 0:
                        AppCompatDelegate.setDefaultNightMode(1);
                        break;
                    case 1:
                        AppCompatDelegate.setDefaultNightMode(2);
                        break;
                }
            }
        }
    }
}
