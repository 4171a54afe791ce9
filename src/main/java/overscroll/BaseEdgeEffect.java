/*
 * Base for overscroll handling along one direction of a view. Subclasses supply the position check
 * and the scroller moves. The view and direction are fixed at construction, and each effect keeps
 * one ScrollState for its lifetime.
 */
package overscroll;

import android.view.View;
import android.widget.OverScroller;

/**
 * The overscroll rules of one direction of a view.
 */
public abstract class BaseEdgeEffect {
    public final int direction;
    public final View view;
    public final ScrollState state = new ScrollState();

    protected BaseEdgeEffect(int direction, View view) {
        this.direction = direction;
        this.view = view;
    }

    public abstract void scrollToZero(OverScroller overScroller, int offset, int duration);

    public abstract void scrollToWidth(OverScroller overScroller, int offset, int duration);

    /**
     * In the horizontal subclass's test, on a 300 wide page, -450 clamps to -300 and 20 clamps to
     * 0.
     */
    public abstract ScrollState checkPosition(int position, int velocity);

    public abstract boolean exceedsWidth(float value, int i);
}
