// Stand-in for Play services' RegistrationMethods.Builder: register call, its binding, holder, method key.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.location.LocationListenerBinding;
import com.google.android.gms.location.LocationUpdateCall;

public final class RegistrationBuilder {
    public LocationUpdateCall registerMethod;
    public LocationListenerBinding binding;
    public ListenerHolder holder;
    public int methodKey;
}
