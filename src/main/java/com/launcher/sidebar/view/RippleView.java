/*
 * A text view whose click starts a 200 ms animator that grows a translucent circle from the centre
 * out to the view's larger side. Each frame stores the radius and redraws. At the end the radius
 * is reset and the listener is told. Each click starts its own animator, so rapid clicks run
 * several at once, all writing the same radius.
 */
package com.launcher.sidebar.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A button that plays a short ripple when clicked, then tells its listener.
 */
public class RippleView extends TextView {
    static final long RIPPLE_MS = 200;

    private final Paint paint = new Paint();
    /**
     * Zero means no circle is drawn, since onDraw draws only when the radius is above zero.
     */
    private float radius;
    private OnRippleCompleteListener listener;

    public RippleView(Context context) {
        super(context);
        paint.setColor(0x40000000);
        // The ripple is wired through the click listener, so a later setOnClickListener replaces
        // it.
        setOnClickListener(v -> ripple());
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.listener = listener;
    }

    private void ripple() {
        // A 300x120 view animates the radius from 0 to 300; drawn from the centre, that circle
        // overfills the view by the end.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, Math.max(getWidth(), getHeight()));
        animator.setDuration(RIPPLE_MS);
        animator.addUpdateListener(a -> {
            radius = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The radius is cleared and a redraw requested before the listener runs, so the
                // view is already plain when onComplete fires.
                radius = 0;
                invalidate();
                if (listener != null) {
                    listener.onComplete(RippleView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
