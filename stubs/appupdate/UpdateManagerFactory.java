// Stand-in for Play Core's AppUpdateManagerFactory: holds the one update component of the process.
package appupdate;

import inject.UpdateComponent;

public final class UpdateManagerFactory {
    public static UpdateComponent component;

    private UpdateManagerFactory() {
    }
}
