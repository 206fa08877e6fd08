// Stand-in for the fused location client's register (kind 24) and unregister calls of one callback.
package com.google.android.gms.location;

import com.google.android.gms.common.api.internal.ListenerKey;
import com.google.android.gms.common.api.internal.RegistrationBuilder;

public final class LocationUpdateCall {
    public final Object target;
    public final int kind;
    public final Object argument;

    public LocationUpdateCall(LocationListenerBinding binding, int kind, LocationRequest request) {
        target = binding;
        this.kind = kind;
        argument = request;
    }

    public LocationUpdateCall(RegistrationBuilder registration, ListenerKey key) {
        target = registration;
        kind = 0;
        argument = key;
    }

    /** Kind 24 starts the request's updates; the unregister call stops them. */
    public void call() {
        if (kind == 24) {
            ((LocationListenerBinding) target).requestUpdates((LocationRequest) argument);
        } else {
            ((RegistrationBuilder) target).binding.removeUpdates();
        }
    }
}
