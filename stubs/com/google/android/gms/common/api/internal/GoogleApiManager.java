// Stand-in for Play services' GoogleApiManager: runs listener registrations (message 8) and removals in
// order on its handler, keeping each live registration by listener key.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class GoogleApiManager implements Handler.Callback {
    public final AtomicInteger nextRequestId = new AtomicInteger();
    /**
     * Runs on the main looper here, while Play services' manager has its own handler thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final Map<ListenerKey, RegistrationMethods> registrations = new HashMap<>();

    /** Play services watches the call's task here for its telemetry; the stand-in keeps none. */
    public void trackTask(TaskCompletionSource task, int methodKey, FusedLocationProviderClient client) {
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only registrations are handled here, whereas Play services' manager also handles
        // connection and other messages.
        if (message.what != 8) {
            return false;
        }
        RegisterListenerCall call = ((ApiCallMessage) message.obj).call;
        // Registering a listener again replaces its earlier request.
        RegistrationMethods earlier = registrations.put(call.registration.register.holder.listenerKey, call.registration);
        if (earlier != null) {
            earlier.unregister.call();
        }
        call.run();
        return true;
    }

    /** Removes the listener's registration; the task completes with whether there was one. */
    public TaskCompletionSource unregister(ListenerKey key) {
        TaskCompletionSource task = new TaskCompletionSource();
        handler.post(() -> {
            RegistrationMethods registration = registrations.remove(key);
            if (registration != null) {
                registration.unregister.call();
            }
            task.setResult(registration != null);
        });
        return task;
    }
}
