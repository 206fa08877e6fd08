package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.h_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import dialog.DialogBuilder;

import preferences.PrefClickListener;
import preferences.PrefFragment;
import preferences.PrefGroupAdapter;
import preferences.PrefInflater;
import preferences.PrefManager;

import ui.DialogParams;

/**
 * Preference screen with theme, language and clean entries; the fragment handles their clicks
 * itself.
 */
public class SettingsFragment extends PrefFragment
        implements PrefClickListener {
    public static final int NO_FLAGS = 0;

    public SharedPreferences prefs;
    public Preference themePref, languagePref, cleanPref;

    @Override
    public final void createPreferences(String rootKey) {
        PrefManager m = preferenceManager;
        // preferenceManager is set during the base class's onCreate; calling earlier throws.
        if (m == null) {
            throw new RuntimeException(
                    "This should be called after super.onCreate.");
        }
        Context context = a0();
        // Suppress commits while the hierarchy is inflated
        m.noCommit = true;
        PrefInflater inflater = new PrefInflater(context, m);
        XmlResourceParser parser =
                context.getResources().getXml(R.xml.pref_main);
        PreferenceGroup inflated;
        try {
            inflated = inflater.inflate(parser);
        } finally {
            // The parser is closed even when inflation throws.
            parser.close();
        }
        PreferenceGroup screen = (PreferenceScreen) inflated;
        screen.j(m);
        // Writes made during inflation are applied once here, then commits are allowed again.
        if (m.editor != null) {
            m.editor.apply();
        }
        m.noCommit = false;

        // A rootKey must name a nested PreferenceScreen; any other preference type throws.
        if (rootKey != null) {
            Preference preference = screen.x(rootKey);
            if (preference instanceof PreferenceScreen) {
                screen = (PreferenceScreen) preference;
            } else {
                throw new IllegalArgumentException("Preference object with key "
                        + rootKey + " is not a PreferenceScreen");
            }
        }
        PrefManager manager = preferenceManager;
        PreferenceGroup oldScreen = manager.preferenceScreen;
        // The screen is swapped only when it differs, so the same screen is never detached and set
        // again.
        if (screen != oldScreen) {
            if (oldScreen != null) {
                oldScreen.m();
            }
            manager.preferenceScreen = screen;
            if (screen != null) {
                havePrefs = true;
                // Posts message 1 only when init is done, and never queues a second while one is
                // pending.
                if (initDone) {
                    Handler handler = this.handler;
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }

        // Uses the name PrefManager gives for this context, so themeSetting is in the same file as
        // the inflated preferences.
        prefs = a0().
                getSharedPreferences(PrefManager.sharedPreferencesName(a0()),
                        Context.MODE_PRIVATE);

        // Each lookup yields null without a manager or screen. The lines below assume all three
        // keys exist in pref_main.
        themePref = preferenceManager == null ? null
                : preferenceManager.preferenceScreen == null ? null
                : preferenceManager.preferenceScreen.x("theme");
        languagePref =
                preferenceManager == null ? null :
                preferenceManager.preferenceScreen == null ? null
                        : preferenceManager.preferenceScreen.x("language");
        cleanPref =  preferenceManager == null ? null :
                preferenceManager.preferenceScreen == null ? null
                        : preferenceManager.preferenceScreen.x("clean");

        // Per-app language settings exist only from Android 13 on
        boolean visible = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        // U is set and the adapter's sync re-posted only on a change; removing the runnable first
        // leaves one pending run.
        if (languagePref.U != visible) {
            languagePref.U = visible;
            PrefGroupAdapter adapter = languagePref.e0;
            if (adapter != null) {
                Handler adapterHandler = adapter.handler;
                h_2 syncRunnable = adapter.syncRunnable;
                adapterHandler.removeCallbacks(syncRunnable);
                adapterHandler.post(syncRunnable);
            }
        }
        // This fragment handles clicks for all three preferences.
        languagePref.D = this;
        themePref.D = this;
        cleanPref.D = this;

    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        if ("theme".equals(preference.J)) {

            // The editor goes to the item listener, which applies each tap at once.
            SharedPreferences.Editor editor =  prefs.edit();
            DialogBuilder builder = new DialogBuilder(a0());
            DialogParams params = (DialogParams) builder.params;
            params.title = params.context.getText(R.string.theme);
            ((DialogParams) builder.params).cancelable = false;
            // Preselects the saved index, or 2 when none is saved.
            builder.setSingleChoiceItems(B().getStringArray(R.array.theme), prefs.getInt("themeSetting", 2),
                    new ThemeClickListener(0, editor));
            ThemeClickListener okListener = new ThemeClickListener(1, this);
            DialogParams okParams = (DialogParams) builder.params;
            okParams.positiveText = okParams.context.getText(android.R.string.ok);
            ((DialogParams) builder.params).positiveListener = okListener;

            builder.create().show();
        } else if ("language".equals(preference.J)) {
            // Below TIRAMISU the click does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    Intent intent = new Intent(Settings.ACTION_APP_LOCALE_SETTINGS);
                    intent.setData(Uri.fromParts("package",
                            a0().getPackageName(), null));
                    f0(intent);
                } catch (Exception e1) {
                    try {
                        // Fall back to the app details screen.
                        Intent intent1 = new Intent(Settings.
                                ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent1.setData(Uri.fromParts("package",
                                a0().getPackageName(), null));
                        f0(intent1);
                    } catch (Exception ignore) { }
                }
            }
        } else if ("clean".equals(preference.J)) {

            // History lives in its own file, separate from prefs.
            SharedPreferences prefs = Z().
                    getSharedPreferences("history", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = prefs.edit();
            // Clearing stores an empty string rather than removing the key.
            editor.putString("newHistory", "");

            // commit() is synchronous and returns success, so the toast shows only after the write
            // is stored.
            if (editor.commit())
                        Toast.makeText(x(), E(R.string.cleaned),
                                Toast.LENGTH_SHORT).show();
        }
    }
}
