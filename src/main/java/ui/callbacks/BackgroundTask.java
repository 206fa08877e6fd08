/*
 * Runs blocking work for a screen, picked by kind. Kind 15 reverse-geocodes a Location for the
 * Compass host; getFromLocation blocks, so the lookup runs here and only the view update is posted
 * to the UI thread.
 */
package ui.callbacks;

import android.location.Address;
import android.location.Location;

import com.brisatia.scientificcalculator.main.toolbox.functions.compass.Compass;

import java.io.IOException;
import java.util.List;

/** Background tasks of the app's screens, one per kind. */
public final class BackgroundTask implements Runnable {
    public final Object host;
    public final int kind;
    public final Object argument;

    public BackgroundTask(Object host, int kind, Object argument) {
        this.host = host;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                // Looks the compass's fix up with the Geocoder and shows the first address line.
                Compass compass = (Compass) host;
                Location location = (Location) argument;
                List<Address> addresses;
                try {
                    // Asks for at most one result.
                    addresses = compass.geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (IOException e) {
                    // No geocoder service or no network: the address line keeps what it shows.
                    break;
                }
                // The lookup can return null or an empty list when nothing matches; either way the
                // shown text is left alone.
                if (addresses != null && !addresses.isEmpty()) {
                    // Stored on the Compass before posting; the posted lambda reads the field when
                    // it runs.
                    compass.addressText = addresses.get(0).getAddressLine(0);
                    // Views may only be changed on the UI thread, hence runOnUiThread.
                    compass.runOnUiThread(() -> compass.secondValueView.setText(compass.addressText));
                }
                break;
            }
            default:
                break;
        }
    }
}
