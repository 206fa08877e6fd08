// Stand-in for the fused location client's direct executor: runs each task on the calling thread.
package com.google.android.gms.location;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
