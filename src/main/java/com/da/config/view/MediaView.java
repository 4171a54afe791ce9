/*
 * A frame that stacks an image view over a video view that starts hidden. The image methods decode
 * a file on the calling thread and show the result in the image view.
 */
package com.da.config.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.File;

import drawable.AnimatedDrawable;

/**
 * Shows one media file: an image, an animated image, or a video.
 */
public class MediaView extends FrameLayout {
    public final ImageView imageView;
    public final VideoView videoView;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // Starts GONE, so only the image view shows until something reveals the video.
        videoView.setVisibility(View.GONE);
        imageView = new ImageView(context);
        addView(videoView);
        addView(imageView);
    }

    public void showImage(File file) {
        // A file that fails to decode gives a null bitmap, which clears the image view.
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    /** Plays the decoded frame as an animation. */
    public void showGif(File file) {
        AnimatedDrawable animation = new AnimatedDrawable();
        animation.addFrame(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(file.getAbsolutePath())), 100);
        imageView.setImageDrawable(animation);
        animation.start();
    }
}
