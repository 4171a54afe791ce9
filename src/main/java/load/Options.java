/*
 * A mutable key-to-value map for load settings; set returns the same object, so calls can be
 * chained.
 */
package load;

import java.util.HashMap;

public final class Options {
    private final HashMap<Object, Object> values = new HashMap<>();

    /** Returns null for a key that was never set. */
    public Object get(Object key) {
        return values.get(key);
    }

    public Options set(Object key, Object value) {
        // A second set on the same key replaces the first value. A stored null reads the same as
        // an unset key.
        values.put(key, value);
        return this;
    }
}
