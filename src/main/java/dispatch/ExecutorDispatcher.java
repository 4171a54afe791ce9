/*
 * Adapts a plain Executor to a dispatcher shape that takes a context object. Both methods ignore
 * the context, and every task goes straight to the executor.
 */
package dispatch;

import java.util.concurrent.Executor;

/**
 * Runs tasks on an executor; a dispatch is always needed to leave the current thread.
 */
public final class ExecutorDispatcher {
    private final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean isDispatchNeeded(Object context) {
        return true;
    }

    public void dispatch(Object context, Runnable task) {
        executor.execute(task);
    }
}
