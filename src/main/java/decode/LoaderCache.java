/*
 * Interns models: the first object seen for each equals/hashCode value is stored and returned for
 * every later equal model.
 */
package decode;

import java.util.HashMap;

/**
 * Keeps the first instance of each model, so equal models resolve to one object.
 */
public final class LoaderCache {
    private final HashMap<Object, Object> instances = new HashMap<>();

    /**
     * Synchronizing makes the check-then-put atomic, so two threads passing equal models get the
     * same instance.
     */
    public synchronized Object get(Object model) {
        Object cached = instances.get(model);
        // A first-time model is stored as its own value, so later equal models resolve to this
        // object.
        if (cached == null) {
            instances.put(model, model);
            cached = model;
        }
        return cached;
    }
}
