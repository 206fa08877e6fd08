// Stand-in for Play services' ListenerHolder: a listener, the looper it is called on, and its key.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class ListenerHolder {
    public final Looper looper;
    public final Object listener;
    public final ListenerKey listenerKey;

    public ListenerHolder(Looper looper, Object listener, String listenerType) {
        this.looper = looper;
        this.listener = listener;
        listenerKey = new ListenerKey(listener, listenerType);
    }
}
