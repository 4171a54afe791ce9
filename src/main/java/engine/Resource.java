/*
 * The contract for a loaded value: its size, its class, the value itself, and a recycle step that
 * frees it.
 */
package engine;

public interface Resource {
    int getSize();

    Class getResourceClass();

    Object get();

    void recycle();
}
