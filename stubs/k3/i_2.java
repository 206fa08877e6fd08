// Stand-in for Play services' TaskCompletionSource and its Task: a result set once, and continuations run after it.
package k3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class i_2 {
    private boolean complete;
    private Object result;
    private final List<Runnable> continuations = new ArrayList<>();

    /** setResult: completes the task and runs the waiting continuations. */
    public void b(Object value) {
        List<Runnable> waiting;
        synchronized (this) {
            result = value;
            complete = true;
            waiting = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable continuation : waiting) {
            continuation.run();
        }
    }

    /** continueWith: a task completed, on the executor, with the continuation's answer to this one. */
    public i_2 c(Executor executor, H3.e_2 continuation) {
        i_2 next = new i_2();
        Runnable run = () -> executor.execute(() -> next.b(continuation.a(this)));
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
