/*
 * Limits how many workers run at once on an ExecutorDispatcher. dispatch queues each task and,
 * while fewer than limit workers exist, starts one by passing the oldest queued task and this
 * dispatcher to a WallpaperRunnable. nextTask hands out queued tasks and retires a worker when the
 * queue is empty. Both the worker count and the queue are guarded by this object's monitor.
 */
package dispatch;

import java.util.ArrayDeque;

import app.task.WallpaperRunnable;

/**
 * Runs queued tasks through dispatcher on at most limit workers at a time.
 */
public final class BoundedDispatcher {
    public final ExecutorDispatcher dispatcher;
    private final int limit;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int workers;

    public BoundedDispatcher(ExecutorDispatcher dispatcher, int limit) {
        this.dispatcher = dispatcher;
        this.limit = limit;
    }

    /** Queues the task and starts a worker for it while fewer than limit run. */
    public void dispatch(Runnable task) {
        synchronized (this) {
            queue.add(task);
            // With limit 2 and two workers running, a third task only waits in the queue.
            if (workers >= limit) {
                return;
            }
            // The worker is counted inside the lock, so concurrent dispatches cannot exceed limit.
            workers++;
        }
        // This runs outside the lock and returns the oldest task, not necessarily the one just
        // added. If other workers already took every task, it returns null and has already given
        // back the worker slot counted above.
        Runnable first = nextTask();
        if (first != null) {
            dispatcher.dispatch(this, new WallpaperRunnable(3, first, this));
        }
    }

    /** The next queued task; when none is left the asking worker stops and null is returned. */
    public synchronized Runnable nextTask() {
        Runnable task = queue.poll();
        if (task == null) {
            workers--;
        }
        return task;
    }
}
