// Stand-in for Play services' queued API call message: the call, its request id and the client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class ApiCallMessage {
    public final RegisterListenerCall call;
    public final int requestId;
    public final FusedLocationProviderClient client;

    public ApiCallMessage(RegisterListenerCall call, int requestId, FusedLocationProviderClient client) {
        this.call = call;
        this.requestId = requestId;
        this.client = client;
    }
}
