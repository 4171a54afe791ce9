/*
 * Records a load's outcome: either a failure, or a resource with its data source. Each is written
 * under one shared lock.
 */
package request;

import engine.EngineResource;
import engine.LoadException;

/**
 * One image request; it records the outcome its load delivers.
 */
public class ImageRequest implements ObjectPool {
    public final StateVerifier stateVerifier = new StateVerifier();
    public final Object lock = new Object();
    public LoadException failure;
    public EngineResource resource;
    public int dataSource;

    public void onLoadFailed(LoadException exception, int logLevel) {
        // Only the failure is replaced here. A resource stored earlier stays, so both may be set
        // at once.
        synchronized (lock) {
            failure = exception;
        }
    }

    public void onResourceReady(EngineResource resource, int dataSource) {
        // Resource and data source change together inside the lock, so a reader holding the lock
        // never sees one without the other.
        synchronized (lock) {
            this.resource = resource;
            this.dataSource = dataSource;
        }
    }
}
