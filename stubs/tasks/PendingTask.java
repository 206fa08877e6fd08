// Stand-in for Play's Task (com.google.android.gms.tasks / play core tasks): a finished task whose
// result goes to each success listener on the listener's executor.
package tasks;

import java.util.concurrent.Executor;

public final class PendingTask {
    private final Object result;

    public PendingTask(Object result) {
        this.result = result;
    }

    public PendingTask addSuccessListener(Executor executor, SuccessListener listener) {
        // Unlike a real Task, this never waits or fails.
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
