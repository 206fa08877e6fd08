// Stand-in for the fused location service's binding of one callback: asks Android's LocationManager for
// the requested fixes (GPS for high accuracy, else network) and hands each one to the callback on the
// holder's looper.
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.Collections;

public final class LocationListenerBinding implements LocationListener {
    public final FusedLocationProviderClient client;
    public final ListenerHolder holder;

    public LocationListenerBinding(FusedLocationProviderClient client, ListenerHolder holder) {
        this.client = client;
        this.holder = holder;
    }

    public void requestUpdates(LocationRequest request) {
        String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        client.locationManager.requestLocationUpdates(provider, request.interval, 0f, this, holder.looper);
    }

    public void removeUpdates() {
        client.locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        ((LocationCallback) holder.listener).onLocationResult(new LocationResult(Collections.singletonList(location)));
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
