/*
 * Builds a degrees-minutes-seconds string from the "d:m:s" text that Location.convert returns. The
 * absolute value is converted and the minus sign is added by hand, so -48.8584 gives
 * -48°51'30.24".
 */
package compasshelpers;

import android.location.Location;

/** Formats a coordinate in degrees, minutes and seconds: 48.8584 gives 48°51'30.24". */
public final class CoordinateFormat {
    private CoordinateFormat() {
    }

    public static String degreesMinutesSeconds(double coordinate) {
        String[] parts = Location.convert(Math.abs(coordinate), Location.FORMAT_SECONDS).split(":");
        return (coordinate < 0 ? "-" : "") + parts[0] + "°" + parts[1] + "'" + parts[2] + "\"";
    }
}
