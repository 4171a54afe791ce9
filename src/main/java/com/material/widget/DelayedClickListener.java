package com.material.widget;

import android.view.View;

import app.task.WallpaperRunnable;

/**
 * Delivers a click a moment later, ignoring further clicks until it is delivered.
 */
public final class g_2 implements View.OnClickListener {
    static final long DELAY_MS = 300;

    public final View.OnClickListener a;
    public boolean b_3;

    public g_2(View.OnClickListener a) {
        this.a = a;
    }

    @Override
    public void onClick(View view) {
        if (b_3) {
            return;
        }
        b_3 = true;
        view.postDelayed(new WallpaperRunnable(2, view, this), DELAY_MS);
    }
}
