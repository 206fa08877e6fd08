/*
 * Opens the app's private shared preferences, registers the activity as their change listener, and
 * only then lets the subclass build its layout, so layout code can already read preferences. Every
 * change reaches the subclass through onSharedPreferenceChanged until onDestroy unregisters the
 * listener.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import preference.PreferenceKeys;

/**
 * Base of the tool screens: opens the app's shared preferences, lets the subclass set its layout
 * and forwards every preference change to it while the screen exists.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file name comes from PreferenceKeys, the same source CalculatorFragment uses, so
        // tool screens and calculator pages read one settings file.
        preferences = getSharedPreferences(PreferenceKeys.getPreferencesName(this), Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);
        setContentLayout();
    }

    /** Sets the screen's layout; subclasses override this or inflateLayout. */
    public void setContentLayout() {
        inflateLayout();
    }

    public void inflateLayout() {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public void onDestroy() {
        // This ends the callbacks that onCreate started, so a subclass that overrides onDestroy
        // must still call this method.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
