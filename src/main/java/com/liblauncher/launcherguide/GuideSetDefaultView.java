/*
 * A frame holding one 96-pixel square. A pulse animator runs from 1 to 1.2 and back, 600 ms each
 * way, while the view is attached, and its updates go to an AnimatorUpdateHandler of kind 0
 * holding this view.
 */
package com.liblauncher.launcherguide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.task.AnimatorUpdateHandler;

/**
 * The guide to set this launcher as default; its hint pulses while it is shown.
 */
public class GuideSetDefaultView extends FrameLayout {
    public final View animatedView;
    private final ValueAnimator pulse = ValueAnimator.ofFloat(1f, 1.2f);

    public GuideSetDefaultView(Context context) {
        super(context);
        animatedView = new View(context);
        animatedView.setBackgroundColor(0xff1e88e5);
        addView(animatedView, new LayoutParams(96, 96));
        pulse.setDuration(600);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.addUpdateListener(new AnimatorUpdateHandler(0, this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting on attach means a view that is never shown never animates.
        pulse.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the detach completes, so the endless animator does not keep running and
        // holding the view after it leaves the window.
        pulse.cancel();
        super.onDetachedFromWindow();
    }
}
