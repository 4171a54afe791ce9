/*
 * Throws once recycled is set. The field is volatile, so a set made on another thread is seen
 * here.
 */
package request;

public final class StateVerifier {
    public volatile boolean recycled;

    public void throwIfRecycled() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }
}
