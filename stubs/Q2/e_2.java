// Stand-in for Play services' GoogleApiManager: runs listener registrations (message 8) and removals in
// order on its handler, keeping each live registration by listener key.
package Q2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class e_2 implements Handler.Callback {
    public final AtomicInteger H = new AtomicInteger();
    public final Handler M = new Handler(Looper.getMainLooper(), this);
    private final Map<i_2, C_2> registrations = new HashMap<>();

    /** Play services watches the call's task here for its telemetry; the stand-in keeps none. */
    public void f(k3.i_2 task, int methodKey, d3.b_2 client) {
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 8) {
            return false;
        }
        I_2 call = ((B_2) message.obj).a;
        // Registering a listener again replaces its earlier request.
        C_2 earlier = registrations.put(call.a.a.B.c, call.a);
        if (earlier != null) {
            earlier.b.a();
        }
        call.a();
        return true;
    }

    /** Removes the listener's registration; the task completes with whether there was one. */
    public k3.i_2 g(i_2 key) {
        k3.i_2 task = new k3.i_2();
        M.post(() -> {
            C_2 registration = registrations.remove(key);
            if (registration != null) {
                registration.b.a();
            }
            task.b(registration != null);
        });
        return task;
    }
}
