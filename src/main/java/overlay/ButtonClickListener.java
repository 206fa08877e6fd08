/*
 * Click listener for the floating calculator's title icons, acting on the service that shows the
 * window.
 */
package overlay;

import android.content.Intent;
import android.view.View;

import com.brisatia.scientificcalculator.features.FloatingWindow;

/**
 * The floating calculator's title icons, by kind: 0 close (stops the service, which removes the
 * window), 1 settings (opens the app at its launcher screen, MainActivity; the window stays), 2
 * expand (opens the app and closes the window).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final FloatingWindow window;
    public final int kind;

    public ButtonClickListener(FloatingWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Kinds 1 and 2 open the app's launcher activity.
        if (kind != 0) {
            Intent app = window.getPackageManager().getLaunchIntentForPackage(window.getPackageName());
            // The service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            window.startActivity(app.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Kinds 0 and 2 stop the service.
        if (kind != 1) {
            window.stopSelf();
        }
    }
}
