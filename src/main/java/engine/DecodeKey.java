/*
 * Tracks one load job's callbacks and delivers its outcome to each of them. Callbacks register
 * with an executor. onLoadFailed or onResourceReady stores the outcome and, under the lock, copies
 * the entries and adds their number to pendingCallbacks. Outside the lock, it then posts one
 * ActionRunnable or ListenerRunnable per entry. decrementPendingCallbacks lowers the count again.
 */
package engine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.task.ActionRunnable;
import app.task.ListenerRunnable;
import executor.DirectExecutors;
import request.ObjectPool;

/**
 * One load job: it hands its failure or its resource to each registered callback.
 */
public final class DecodeKey {
    public final CallbackList callbacks = new CallbackList();
    public LoadException exception;
    public EngineResource engineResource;
    /**
     * An int code for the data source, stored with the resource and not read here.
     */
    public int dataSource;
    /**
     * Raised by pending for each delivery and lowered by decrementPendingCallbacks.
     */
    public int pendingCallbacks;

    public synchronized void addCallback(ObjectPool callback, Executor executor) {
        callbacks.entries.add(new CallbackEntry(callback, executor));
    }

    public synchronized void removeCallback(ObjectPool callback) {
        // Any executor works here because CallbackEntry equality uses only the callback. remove
        // takes out the first equal entry only, so a callback added twice stays registered once.
        callbacks.entries.remove(new CallbackEntry(callback, DirectExecutors.DIRECT));
    }

    public synchronized void decrementPendingCallbacks() {
        pendingCallbacks--;
    }

    public void onLoadFailed(LoadException exception) {
        List<CallbackEntry> entries;
        synchronized (this) {
            this.exception = exception;
            // The copy is taken under the lock, so callbacks added or removed during delivery do
            // not change this delivery.
            entries = pending();
        }
        // The executors are called outside the monitor, so a callback running on another thread
        // can take it without waiting for the whole loop.
        for (CallbackEntry entry : entries) {
            entry.executor.execute(new ActionRunnable(7, entry.callback, this));
        }
    }

    public void onResourceReady(EngineResource engineResource, int dataSource) {
        List<CallbackEntry> entries;
        synchronized (this) {
            this.engineResource = engineResource;
            this.dataSource = dataSource;
            entries = pending();
        }
        for (CallbackEntry entry : entries) {
            entry.executor.execute(new ListenerRunnable(6, entry.callback, this));
        }
    }

    /** A copy of the entries, each counted as a pending callback; called holding this monitor. */
    private List<CallbackEntry> pending() {
        List<CallbackEntry> entries = new ArrayList<>(callbacks.entries);
        // With three registered entries, pendingCallbacks rises by 3.
        pendingCallbacks += entries.size();
        return entries;
    }
}
