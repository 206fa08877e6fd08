// Stand-in for the fused location service's binding of one callback: asks Android's LocationManager for
// the requested fixes (GPS for high accuracy, else network) and hands each one to the callback on the
// holder's looper.
package y1;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;

public final class c_2 implements LocationListener {
    public final d3.b_2 a;
    public final Q2.k_2 b;

    public c_2(d3.b_2 client, Q2.k_2 holder) {
        a = client;
        b = holder;
    }

    public void a(LocationRequest request) {
        String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        a.a.requestLocationUpdates(provider, request.interval, 0f, this, b.a);
    }

    public void b() {
        a.a.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        ((LocationCallback) b.b).onLocationResult(new LocationResult(Collections.singletonList(location)));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
