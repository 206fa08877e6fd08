// Stand-in for Play services' RegistrationMethods: the register method, the unregister method and features.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.location.LocationUpdateCall;

public final class RegistrationMethods {
    public final RegisterListenerMethod register;
    public final LocationUpdateCall unregister;
    public final Feature feature;

    public RegistrationMethods(RegisterListenerMethod register, LocationUpdateCall unregister, Feature feature) {
        this.register = register;
        this.unregister = unregister;
        this.feature = feature;
    }
}
