// Stand-in for the fused location client's continuation that turns removeLocationUpdates' task into a Task<Void>.
package com.google.android.gms.location;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class VoidContinuation {
    public static final VoidContinuation INSTANCE = new VoidContinuation();

    public Object then(TaskCompletionSource task) {
        return null;
    }
}
