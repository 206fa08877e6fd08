/*
 * Builds the settings list from the pref_main resource and handles taps on its theme, language and
 * clean entries. Theme opens a non-cancelable single-choice dialog whose selections are saved
 * right away by ThemeClickListener mode 0 and applied on OK by mode 1, which reads them back from
 * prefs. Language opens the system per-app language screen, and clean empties the stored history.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.brisatia.scientificcalculator.R;

import preference.PreferenceKeys;


public class SettingsFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceClickListener {
    public static final int NO_FLAGS = 0;

    public SharedPreferences prefs;
    public Preference themePref, languagePref, cleanPref;

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_main, rootKey);

        // The file name comes from PreferenceKeys; ThemeClickListener reads themeSetting from this
        // same instance, so both must point at the same file.
        prefs = requireContext().
                getSharedPreferences(PreferenceKeys.getPreferencesName(requireContext()),
                        Context.MODE_PRIVATE);

        themePref = findPreference("theme");
        languagePref =
                findPreference("language");
        cleanPref =  findPreference("clean");

        // Per-app language settings exist only from Android 13 on
        boolean visible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        // The visibility is set and the adapter's sync re-posted only on a change; removing the runnable first
        // leaves one pending run.
        languagePref.setVisible(visible);
        languagePref.setOnPreferenceClickListener(this);
        themePref.setOnPreferenceClickListener(this);
        cleanPref.setOnPreferenceClickListener(this);

    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        if ("theme".equals(preference.getKey())) {

            // One editor is made per dialog and shared by every selection; each choice is saved at
            // once, so the last row tapped wins.
            SharedPreferences.Editor editor =  prefs.edit();
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(R.string.theme);
            // Not cancelable, so the dialog closes only through OK, which is where the chosen mode
            // is applied.
            builder.setCancelable(false);
            // The checked row is the saved themeSetting, or 2 when none is saved, which
            // ThemeClickListener maps to following the system.
            builder.setSingleChoiceItems(getResources().getStringArray(R.array.theme), prefs.getInt("themeSetting", 2),
                    new ThemeClickListener(0, editor));
            ThemeClickListener okListener = new ThemeClickListener(1, this);
            builder.setPositiveButton(android.R.string.ok, okListener);

            builder.create().show();
        } else if ("language".equals(preference.getKey())) {
            // The entry is hidden below Android 13, and this check keeps a tap there from doing
            // anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    Intent intent = new Intent(Settings.ACTION_APP_LOCALE_SETTINGS);
                    intent.setData(Uri.fromParts("package",
                            requireContext().getPackageName(), null));
                    startActivity(intent);
                } catch (Exception e1) {
                    // If the app details screen also cannot be opened, the exception is swallowed
                    // and the tap does nothing.
                    try {
                        // Fall back to the app details screen.
                        Intent intent1 = new Intent(Settings.
                                ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent1.setData(Uri.fromParts("package",
                                requireContext().getPackageName(), null));
                        startActivity(intent1);
                    } catch (Exception ignore) { }
                }
            }
        } else if ("clean".equals(preference.getKey())) {

            // This local prefs shadows the field and points at the separate history file.
            SharedPreferences prefs = requireActivity().
                    getSharedPreferences("history", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = prefs.edit();
            // History is cleared by storing an empty string under newHistory, not by removing the
            // key.
            editor.putString("newHistory", "");

            // commit writes synchronously and returns whether the write succeeded, so the toast
            // appears only when it did.
            if (editor.commit())
                        Toast.makeText(getContext(), getString(R.string.cleaned),
                                Toast.LENGTH_SHORT).show();
        }
        // Returning true marks every click as handled, including keys not matched above.
        return true;
    }
}
