/*
 * Crop screen for the uri in its launch intent. It loads the image in the background and then runs
 * a completion action on the main thread. Subclasses change that action by overriding
 * onSourceLoaded. The set button writes the intent's uri as wallpaper off the main thread.
 */
package com.android.wallpaperpicker;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.launcher.oreo.R;

import app.task.ActionRunnable;
import app.task.WallpaperRunnable;
import crop.LoadRequest;
import image.WallpaperSetter;
import resource.BitmapSource;

public class WallpaperCropActivity extends Activity {
    /** How long a load runs before its progress is shown. */
    static final long PROGRESS_DELAY_MS = 1000;

    public View setWallpaperButton;
    public View progressView;
    /**
     * Replaced on every loadSource call, so a delayed progress task can compare its own request
     * against the newest one.
     */
    public LoadRequest currentLoadRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_cropper);
        setWallpaperButton = findViewById(R.id.set_wallpaper_button);
        progressView = findViewById(R.id.loading);
        loadSource(getIntent().getData());
        // Every click starts a new background job, so repeated clicks can overlap.
        setWallpaperButton.setOnClickListener(v -> AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            WallpaperSetter.setFromUri(this, getIntent().getData());
            // finishApply runs on the same background thread, only after setFromUri returns.
            WallpaperSetter.finishApply(this);
        }));
    }

    /** Reads the image in the background; its progress shows only if it is still current after a delay, until it ends. */
    void loadSource(Uri uri) {
        LoadRequest request = new LoadRequest();
        currentLoadRequest = request;
        BitmapSource source = new BitmapSource();
        // A main-looper handler, so both the delayed progress and the completion run on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable showProgress = new WallpaperRunnable(5, request, this);
        handler.postDelayed(showProgress, PROGRESS_DELAY_MS);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            source.loadBounds(this, uri);
            // Switches back to the main thread, because the completion touches views.
            handler.post(() -> {
                // A finished load shows no progress, whether it came before the delay or after.
                handler.removeCallbacks(showProgress);
                progressView.setVisibility(View.GONE);
                // onSourceLoaded builds the action, and run executes it at once, still on the main
                // thread.
                onSourceLoaded(source).run();
            });
        });
    }

    protected Runnable onSourceLoaded(BitmapSource source) {
        return new ActionRunnable(4, source, this);
    }
}
