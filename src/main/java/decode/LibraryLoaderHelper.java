/*
 * Holds one immutable force flag that is set at construction.
 */
package decode;

public final class LibraryLoaderHelper {
    public final boolean force;

    public LibraryLoaderHelper(boolean force) {
        this.force = force;
    }
}
