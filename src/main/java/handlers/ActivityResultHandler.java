/*
 * One result callback for several launchers, told apart by kind; only kind 23 acts, and its target
 * must be a MainActivity.
 */
package handlers;

import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brisatia.scientificcalculator.features.FloatingWindow;
import com.brisatia.scientificcalculator.main.MainActivity;

/** Activity results of the app's screens, one per kind. */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 23: {
                // Back from the overlay-permission screen: start the floating calculator if
                // permission is now given, as the mini_calc item does.
                MainActivity activity = (MainActivity) target;
                // The result code is not read; the permission is checked afresh, so returning
                // without granting it leaves the activity open and starts nothing.
                if (Settings.canDrawOverlays(activity)) {
                    activity.startService(new Intent(activity, FloatingWindow.class));
                    // The activity closes once the floating calculator's service is started,
                    // leaving only the floating window.
                    activity.finish();
                }
                break;
            }
            default:
                break;
        }
    }
}
