/*
 * Extends the crop screen with a saved-wallpapers holder and a different action after the image
 * loads.
 */
package com.android.wallpaperpicker;

import android.os.Bundle;

import app.task.ListenerRunnable;
import resource.BitmapSource;
import search.MultiTypeHolder;

public class WallpaperPickerActivity extends WallpaperCropActivity {
    /** The saved-wallpapers store; its data is the wallpaper.WallpaperDatabase. */
    public MultiTypeHolder savedWallpapers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate has started the load; the completion arrives through a
        // main-thread post, so it runs only after this field is set.
        savedWallpapers = new MultiTypeHolder(this, 0);
    }

    @Override
    protected Runnable onSourceLoaded(BitmapSource source) {
        return new ListenerRunnable(4, source, this);
    }

    public void setWallpaperButtonEnabled(boolean enabled) {
        setWallpaperButton.setEnabled(enabled);
    }
}
