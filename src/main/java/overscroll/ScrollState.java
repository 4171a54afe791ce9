/*
 * A mutable result of a position check: position, velocity and a start flag.
 */
package overscroll;

public final class ScrollState {
    public int position;
    public int velocity;
    public boolean atStart;
}
