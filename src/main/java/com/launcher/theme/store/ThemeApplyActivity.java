/*
 * On create, reads the wallpaper path extra. When it is present, a new thread runs a
 * WallpaperRunnable of kind 7 with the path and this activity. previewView is looked up before
 * that thread starts.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.launcher.oreo.R;

import app.task.WallpaperRunnable;

/**
 * Applies the wallpaper of the theme named by its intent and shows a preview of it.
 */
public class ThemeApplyActivity extends Activity {
    public static final String EXTRA_WALLPAPER_PATH = "wallpaper_path";

    public ImageView previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_apply);
        previewView = findViewById(R.id.preview);
        String path = getIntent().getStringExtra(EXTRA_WALLPAPER_PATH);
        // Without the extra, nothing is started and the preview stays empty.
        if (path != null) {
            new Thread(new WallpaperRunnable(7, path, this)).start();
        }
    }
}
