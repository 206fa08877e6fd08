/*
 * Writes the status that the mobile-ads start-up reports to the debug log under the tag
 * MainActivity; nothing else happens.
 */
package components;

import android.util.Log;

import adsclient.MobileAdsManager;

/** MainActivity's listener for the end of the mobile-ads start-up: logs the status it reports. */
public final class AdInitListener implements MobileAdsManager.Listener {
    @Override
    public void onInitializationComplete(String status) {
        Log.d("MainActivity", "Mobile ads ready: " + status);
    }
}
