/*
 * Holds three untyped values and a kind code, and run() acts only for kind 3. In that case it
 * casts first to the theme screen and third to a bitmap and sets the preview image, ignoring
 * second.
 */
package com.ironsource;

import android.graphics.Bitmap;

import com.launcher.theme.store.ThemeApplyActivity;

/**
 * Kind 3 shows the scaled wallpaper in the theme screen's preview; first is the screen, second the
 * screen size and third the bitmap.
 */
public final class PreviewRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    public PreviewRunnable(Object first, int kind, Object second, Object third) {
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // Any other kind does nothing. A wrong type in first or third fails here with
        // ClassCastException, not when the object is built.
        if (kind == 3) {
            ((ThemeApplyActivity) first).previewView.setImageBitmap((Bitmap) third);
        }
    }
}
