// Stand-in for Play services' RegisterListenerMethod: the registration, its holder, features and method key.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

public final class RegisterListenerMethod {
    public RegistrationBuilder registration;
    public ListenerHolder holder;
    public Feature[] features;
    public boolean autoResolveMissingFeatures;
    public int methodKey;
}
