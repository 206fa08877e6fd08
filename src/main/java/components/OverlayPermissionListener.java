/*
 * Click listener for the overlay-permission dialog's buttons; the kind given at construction
 * decides what a press does, and the dialog's own which argument is not read.
 */
package components;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.brisatia.scientificcalculator.main.MainActivity;

/**
 * Buttons of MainActivity's overlay-permission dialog: kind 0 (Cancel) closes it, kind 1 (Grant)
 * opens the system overlay-permission screen through the activity's result launcher.
 */
public final class OverlayPermissionListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final int kind;

    public OverlayPermissionListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 or 1 does nothing.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            // The context must be a MainActivity, or the cast throws; the package URI opens the
            // permission screen for this app alone.
            case 1:
                ((MainActivity) context).activityResultLauncher.launch(new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())));
                break;
        }
    }
}
