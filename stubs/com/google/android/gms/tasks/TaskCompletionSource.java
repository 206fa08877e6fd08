// Stand-in for Play services' TaskCompletionSource and its Task: a result set once, and continuations run after it.
package com.google.android.gms.tasks;

import com.google.android.gms.location.VoidContinuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskCompletionSource {
    private boolean complete;
    private Object result;
    private final List<Runnable> continuations = new ArrayList<>();

    /** Completes the task and runs the waiting continuations. */
    public void setResult(Object value) {
        List<Runnable> waiting;
        synchronized (this) {
            // A second setResult overwrites the result and runs nothing, unlike Play services,
            // where completing a finished task throws IllegalStateException.
            result = value;
            complete = true;
            waiting = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable continuation : waiting) {
            continuation.run();
        }
    }

    /** A task completed, on the executor, with the continuation's answer to this one. */
    public TaskCompletionSource continueWith(Executor executor, VoidContinuation continuation) {
        TaskCompletionSource next = new TaskCompletionSource();
        Runnable run = () -> executor.execute(() -> next.setResult(continuation.then(this)));
        synchronized (this) {
            if (!complete) {
                continuations.add(run);
                return next;
            }
        }
        run.run();
        return next;
    }
}
