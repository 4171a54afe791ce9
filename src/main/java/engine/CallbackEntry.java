/*
 * Pairs a callback with the Executor it runs on. Equality and hashing use only the callback, so a
 * list of entries can be searched or pruned by callback whatever the executor.
 */
package engine;

import java.util.concurrent.Executor;

import request.ObjectPool;

/**
 * A registered callback and the executor it is called on; entries are equal when the callback is.
 */
public final class CallbackEntry {
    public final ObjectPool callback;
    public final Executor executor;

    public CallbackEntry(ObjectPool callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        return o instanceof CallbackEntry && callback.equals(((CallbackEntry) o).callback);
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
