// Stand-in for the measurement SDK's log (AppMeasurementService's logger).
package measurement;

import android.util.Log;

/** The measurement log; verbose is its lowest level. */
public final class ServiceHost {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
}
