package engine;

import java.util.ArrayList;
import java.util.List;

/**
 * A holder for a raw, mutable list of callback entries, with no locking of its own.
 */
public final class CallbackList {
    public final List entries = new ArrayList();
}
