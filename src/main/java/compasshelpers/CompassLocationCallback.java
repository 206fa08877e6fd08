/*
 * Connects the fused location client to the compass. Each location result's most recent fix is
 * passed to Compass.updateLocation, so registering this callback with the client is what keeps the
 * compass's location current.
 */
package compasshelpers;

import com.brisatia.scientificcalculator.main.toolbox.functions.compass.Compass;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/** Hands each fix of the fused location client to the compass. */
public final class CompassLocationCallback extends LocationCallback {
    public final Compass compass;

    public CompassLocationCallback(Compass compass) {
        this.compass = compass;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        compass.updateLocation(result.getLastLocation());
    }
}
