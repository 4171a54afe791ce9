/*
 * Horizontal variant of BaseEdgeEffect, built by passing 1 to the base constructor, that animates
 * an OverScroller back to rest and clamps positions between minus the view width and zero.
 */
package overscroll;

import android.view.View;
import android.widget.OverScroller;

public final class HorizontalEdgeEffect extends BaseEdgeEffect {
    public HorizontalEdgeEffect(View view) {
        super(1, view);
    }

    @Override
    public final void scrollToZero(OverScroller overScroller, int offset, int duration) {
        // Starts at minus the absolute offset and moves right by the same amount, so the scroll
        // always ends at x 0.
        overScroller.startScroll(-Math.abs(offset), 0, Math.abs(offset), 0, duration);
    }

    @Override
    public final void scrollToWidth(OverScroller overScroller, int offset, int duration) {
        // Starts at minus the absolute offset and ends at minus the view width; for offset 50 and
        // width 300 it goes from -50 to -300.
        overScroller.startScroll(-Math.abs(offset), 0, Math.abs(offset) - this.view.getWidth(), 0, duration);
    }

    @Override
    public final ScrollState checkPosition(int position, int velocity) {
        // The shared state object is reused on every call. With width 300, position 50 becomes 0
        // and -400 becomes -300, and atStart is set only for an exact 0.
        ScrollState state = this.state;
        state.position = position;
        state.velocity = velocity;
        state.atStart = false;
        if (position == 0) {
            state.atStart = true;
        }
        if (position >= 0) {
            state.position = 0;
        }
        int current = state.position;
        View view = this.view;
        if (current <= (-view.getWidth())) {
            state.position = -view.getWidth();
        }
        return state;
    }

    @Override
    public final boolean exceedsWidth(float value, int i) {
        return value > ((float) this.view.getWidth());
    }
}
