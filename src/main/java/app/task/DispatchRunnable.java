/*
 * Performs one deferred action, chosen by kind, with untyped first and second slots cast per kind.
 * The actions are: launching an activity, answering a billing listener with a fixed result and
 * null, applying a downloaded wave wallpaper, showing a downloaded image, GIF or video on a
 * recommendation screen, and handing one queued post to an event dispatcher. The EventDispatcher
 * constructor fixes kind 4 and creates a PostQueue of its own. Each run of that kind consumes one
 * post from that queue.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import decode.PostQueue;

import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.i0_2;
import com.android.billingclient.api.x_2;
import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.MediaView;
import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.livewallpaper.wavez.XperiaZ01WallpaperServices;

import java.io.File;

import events.EventDispatcher;
import events.QueuedPost;
import helper.AppUtils;
import wallpaper.ApplyTask;
import wallpaper.WallpaperItem;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets the same fields as the three-argument constructor, but takes second before kind and
     * first.
     */
    public DispatchRunnable(Object second, int kind, Object first, boolean z) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public DispatchRunnable(EventDispatcher post) {
        this.kind = 4;
        this.second = post;
        // The queue starts empty, so at least one post must be added to first before run() is
        // called, or run() throws.
        this.first = new PostQueue(4);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A failed launch is printed and dropped rather than thrown.
                try {
                    ((Context) this.first).startActivity((Intent) this.second);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.first;
                billingClient.getClass();
                com.android.billingclient.api.i_2 result = i0_2.m;
                billingClient.k(g0_2.a(24, 8, result));
                ((x_2) this.second).a(result, null);
                return;
            case 2:
                String fileName = ((WallpaperItem) this.first).fileName;
                // The file is looked up by name under the store's wallpaper directory; if it is
                // missing, nothing happens. Otherwise the wave image is saved, and then the live
                // wallpaper service is selected.
                if (new File(KKStoreTabHostActivity.wallpaperDir + File.separator + fileName).exists()) {
                    ApplyTask task = (ApplyTask) this.second;
                    AppUtils.saveWaveImage(task.context, fileName);
                    AppUtils.setLiveWallpaper(task.context, XperiaZ01WallpaperServices.class);
                    return;
                }
                return;
            case 3:
                com.android.billingclient.api.ScreenHolder holder = (com.android.billingclient.api.ScreenHolder) this.second;
                // Does nothing once the recommendation activity is finishing, and also when the
                // file is null or does not exist.
                if (!((AppRecommendActivity) holder.screen).isFinishing()) {
                    File file = (File) this.first;
                    if (file != null && file.exists()) {
                        String name = file.getName();
                        // The display mode comes from a case-sensitive suffix check. "ad.png" is
                        // shown as an image and "ad.gif" as a GIF. Any other name, such as
                        // "ad.mp4" or "ad.PNG", is played as video.
                        if (name.endsWith(".png")) {
                            ((AppRecommendActivity) holder.screen).mediaView.showImage(file);
                            return;
                        } else if (name.endsWith(".gif")) {
                            ((AppRecommendActivity) holder.screen).mediaView.showGif(file);
                            return;
                        } else {
                            MediaView mediaView = ((AppRecommendActivity) holder.screen).mediaView;
                            if (file.exists()) {
                                // Sets the path, makes the video view visible, then starts
                                // playback.
                                mediaView.videoView.setVideoPath(file.getAbsolutePath());
                                mediaView.videoView.setVisibility(View.VISIBLE);
                                mediaView.videoView.start();
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                QueuedPost post = ((PostQueue) this.first).poll();
                // An empty queue is an error here, and the exception propagates to whoever runs
                // this.
                if (post == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventDispatcher) this.second).invokeSubscriber(post);
                return;
        }
    }
}
