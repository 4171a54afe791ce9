/*
 * Reads a name and a resource url from the launching intent; without a url the screen stays inert.
 * With a url, the open button runs an action on this activity. The cached media file is handed to
 * a task that View.post queues until the media view is attached.
 */
package com.da.config.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.android.billingclient.api.ScreenHolder;
import com.da.config.view.MediaView;
import com.launcher.oreo.R;

import java.io.File;

import ads.RecommendInfo;
import app.task.DispatchRunnable;
import app.task.ListenerRunnable;

/**
 * Shows a recommended app's media, cached under the last segment of its resource url, and opens
 * the resource on request.
 */
public class AppRecommendActivity extends Activity {
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_RESOURCE_URL = "resource_url";

    public MediaView mediaView;
    public RecommendInfo recommendInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_recommend);
        mediaView = findViewById(R.id.media_view);
        recommendInfo = new RecommendInfo(getIntent().getStringExtra(EXTRA_NAME),
                getIntent().getStringExtra(EXTRA_RESOURCE_URL));
        if (recommendInfo.resourceUrl != null) {
            findViewById(R.id.open).setOnClickListener(v -> new ListenerRunnable(5, this, this).run());
            // A url ending in /media/promo.mp4 maps to promo.mp4 in the cache directory; only the
            // path is built here, and the file may not exist yet.
            File cached = new File(getCacheDir(), Uri.parse(recommendInfo.resourceUrl).getLastPathSegment());
            mediaView.post(new DispatchRunnable(3, cached, new ScreenHolder(this)));
        }
    }
}
