/*
 * Counts how many holders share one Resource. acquire and release change the count under the
 * object's lock, and release does not recycle the resource.
 */
package engine;

/**
 * A loaded resource shared by the requests that hold it.
 */
public final class EngineResource {
    public final Resource resource;
    public int acquired;

    public EngineResource(Resource resource) {
        this.resource = resource;
    }

    public synchronized void acquire() {
        acquired++;
    }

    public synchronized void release() {
        acquired--;
    }
}
