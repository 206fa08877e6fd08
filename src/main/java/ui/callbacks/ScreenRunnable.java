/*
 * Runs a screen's setup step, picked by kind. Kind 15 prepares location tracking for a Compass. It
 * builds the fused location client, a high-accuracy request with a one-second interval and a
 * CompassLocationCallback bound to the compass, stores them on the compass, marks location as
 * enabled and then starts the updates.
 */
package ui.callbacks;

import com.brisatia.scientificcalculator.main.toolbox.functions.compass.Compass;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import compasshelpers.CompassLocationCallback;

/** Runnables of the app's screens, one per kind. */
public final class ScreenRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                // On the compass's location thread: the fused location client, a request for a precise
                // fix every second and the callback, then the updates start.
                Compass compass = (Compass) target;
                compass.fusedClient = new FusedLocationProviderClient(compass);
                compass.locationRequest = LocationRequest.create().setInterval(1000L)
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                compass.locationListener = new CompassLocationCallback(compass);
                // Everything is assigned before startLocationUpdates is called, so no field on the
                // compass is still unset when that call runs.
                compass.locationEnabled = true;
                compass.startLocationUpdates();
                break;
            }
            default:
                break;
        }
    }
}
