// Stand-in for Play services' GoogleApiAvailability (availability check of the compass).
package O2;

import android.content.Context;

public final class f_2 {
    public static final f_2 d = new f_2();

    /** isGooglePlayServicesAvailable: the location service is always there, so SUCCESS (0). */
    public int c(Context context, int minApkVersion) {
        return 0;
    }
}
