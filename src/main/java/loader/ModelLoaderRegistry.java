/*
 * Keeps one factory per pair of model and data class, and calls that factory's build on every
 * lookup. Both methods lock the registry.
 */
package loader;

import java.util.HashMap;

/**
 * Keeps one factory per model and data class pair and builds its loader on request.
 */
public final class ModelLoaderRegistry {
    private final HashMap<String, ModelLoaderFactory> factories = new HashMap<>();

    public synchronized void append(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        // The key joins both class names, such as java.lang.Integer->android.net.Uri. Appending
        // the same pair again replaces the earlier factory.
        factories.put(modelClass.getName() + "->" + dataClass.getName(), factory);
    }

    /** Returns null when no factory was registered for the pair. */
    public synchronized ModelLoader build(Class modelClass, Class dataClass) {
        ModelLoaderFactory factory = factories.get(modelClass.getName() + "->" + dataClass.getName());
        // The factory receives this registry while the lock is still held. Java monitors are
        // reentrant, so the factory may call build again on the same thread.
        return factory == null ? null : factory.build(this);
    }
}
