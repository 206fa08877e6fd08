// Stand-in for Play services' LocationCallback: receives the fused location client's fixes.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
