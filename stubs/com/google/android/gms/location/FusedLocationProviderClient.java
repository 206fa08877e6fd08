// Stand-in for Play services' FusedLocationProviderClient: its fixes come from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerKey;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FusedLocationProviderClient {
    public final LocationManager locationManager;
    public final GoogleApiManager apiManager = new GoogleApiManager();

    public FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Stops the updates registered under the key. */
    public TaskCompletionSource doUnregisterEventListener(ListenerKey key, int methodKey) {
        // methodKey is ignored in this stub, unlike Play services' GoogleApi, which sends it with
        // the unregister call.
        return apiManager.unregister(key);
    }
}
