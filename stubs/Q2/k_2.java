// Stand-in for Play services' ListenerHolder: a listener, the looper it is called on, and its key.
package Q2;

import android.os.Looper;

public final class k_2 {
    public final Looper a;
    public final Object b;
    public final i_2 c;

    public k_2(Looper looper, Object listener, String listenerType) {
        a = looper;
        b = listener;
        c = new i_2(listener, listenerType);
    }
}
