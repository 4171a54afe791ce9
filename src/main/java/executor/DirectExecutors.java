/*
 * Provides a shared Executor that needs no thread of its own. The class cannot be instantiated.
 */
package executor;

import java.util.concurrent.Executor;

public final class DirectExecutors {
    /** Runs each task at once, on the calling thread. */
    public static final Executor DIRECT = Runnable::run;

    private DirectExecutors() {
    }
}
