/*
 * Wraps a click listener. The first click sets pending and posts a WallpaperRunnable of kind 2,
 * with the view and this wrapper, 300 ms later. Clicks while pending are dropped, and this class
 * never clears pending.
 */
package com.material.widget;

import android.view.View;

import app.task.WallpaperRunnable;

/**
 * Delivers a click a moment later, ignoring further clicks until it is delivered.
 */
public final class DelayedClickListener implements View.OnClickListener {
    static final long DELAY_MS = 300;

    public final View.OnClickListener listener;
    public boolean pending;

    public DelayedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (pending) {
            return;
        }
        pending = true;
        view.postDelayed(new WallpaperRunnable(2, view, this), DELAY_MS);
    }
}
