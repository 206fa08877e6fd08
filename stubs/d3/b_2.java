// Stand-in for Play services' FusedLocationProviderClient: its fixes come from Android's LocationManager.
package d3;

import android.content.Context;
import android.location.LocationManager;

public final class b_2 {
    public final LocationManager a;
    public final Q2.e_2 h = new Q2.e_2();

    public b_2(Context context) {
        a = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** doUnregisterEventListener: stops the updates registered under the key. */
    public k3.i_2 c(Q2.i_2 key, int methodKey) {
        return h.g(key);
    }
}
