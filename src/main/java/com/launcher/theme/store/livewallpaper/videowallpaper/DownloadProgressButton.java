/*
 * Draws a bar filled to progress percent of its width. setTargetProgress stores the target and
 * starts a 0-to-1 animator whose updates go to an AnimatorUpdateHandler of kind 1 holding this
 * view. This class only draws progress and never changes it itself.
 */
package com.launcher.theme.store.livewallpaper.videowallpaper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.task.AnimatorUpdateHandler;

/**
 * Shows download progress, 0 to 100, as the filled share of its width, moving toward each new target.
 */
public class DownloadProgressButton extends View {
    public float progress;
    public float targetProgress;
    private final Paint paint = new Paint();

    public DownloadProgressButton(Context context) {
        super(context);
        paint.setColor(0xff43a047);
    }

    public void setTargetProgress(float target) {
        targetProgress = target;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new AnimatorUpdateHandler(1, this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Progress 50 on a 200-pixel-wide view fills 100 pixels; a value above 100 draws past the
        // right edge.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
