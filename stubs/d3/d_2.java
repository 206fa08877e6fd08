// Stand-in for the fused location client's direct executor: runs each task on the calling thread.
package d3;

import java.util.concurrent.Executor;

public final class d_2 implements Executor {
    public static final d_2 z = new d_2();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
