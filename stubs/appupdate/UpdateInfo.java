// Stand-in for Play Core's AppUpdateInfo: the store's answer about an update of this app.
package appupdate;

import android.app.PendingIntent;

public final class UpdateInfo {
    /** 0 unknown, 1 no update available, 2 update available, 3 update in progress. */
    public final int availability;
    private final PendingIntent updateIntent;

    public UpdateInfo(int availability, PendingIntent updateIntent) {
        this.availability = availability;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts the update flow, or null when there is no update to run. */
    public PendingIntent intentFor(UpdateOptions options) {
        // The options are ignored; Play Core picks the intent by their update type.
        return availability >= 2 ? updateIntent : null;
    }
}
