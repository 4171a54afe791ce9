/*
 * Runs one deferred action per kind, casting its first and second slots to what that kind needs.
 * The actions are: starting an activity, forwarding a billing result to a registered purchase
 * handler, applying a downloaded particle wallpaper, committing preferences, enabling the picker's
 * set button after a bitmap load, opening a recommended resource, and delivering a ready resource
 * to an image request. The SharedPreferences constructor always selects the commit action.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.da.config.activity.AppRecommendActivity;
import com.google.android.gms.internal.play_billing.zzb;
import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.livewallpaper.particle.ParticleWallpaperServices;

import java.io.File;

import ads.RecommendInfo;
import ads.ResourceOpener;
import billing.PurchaseHandler;
import engine.CallbackEntry;
import engine.CallbackException;
import engine.CallbackList;
import engine.DecodeKey;
import executor.DirectExecutors;
import helper.AppUtils;
import request.ImageRequest;
import request.ObjectPool;
import wallpaper.ApplyTask;
import wallpaper.WallpaperItem;

public final class ListenerRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ListenerRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 3 and stores the editor in second, which is where the commit action reads it.
     */
    public ListenerRunnable(SharedPreferences.Editor editor, Object first, String s) {
        this.kind = 3;
        this.first = first;
        this.second = editor;
    }

    /**
     * Sets the same fields as the three-argument constructor, but takes second before kind and
     * first.
     */
    public ListenerRunnable(Object second, int kind, Object first, boolean z) {
        this.kind = kind;
        this.second = second;
        this.first = first;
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
                com.android.billingclient.api.i_2 result = (com.android.billingclient.api.i_2) this.second;
                // The handler is read through the client's fields when the action runs, not when
                // it is created. If none is found, the result is only logged.
                PurchaseHandler handler = (PurchaseHandler) billingClient.d.c;
                if (handler != null) {
                    handler.onPurchasesResult(result, null);
                    return;
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 2:
                WallpaperItem item = (WallpaperItem) this.first;
                String fileName = item.fileName;
                // Applies only when the named file exists in the wallpaper directory. The title
                // and file name are saved before the particle live wallpaper service is selected.
                if (new File(KKStoreTabHostActivity.wallpaperDir + File.separator + fileName).exists()) {
                    ApplyTask task = (ApplyTask) this.second;
                    AppUtils.saveParticleTitle(task.context, item.title);
                    AppUtils.saveParticleFile(task.context, fileName);
                    AppUtils.setLiveWallpaper(task.context, ParticleWallpaperServices.class);
                    return;
                }
                return;
            case 3:
                // The commit is synchronous, and any exception from it is swallowed.
                try {
                    ((SharedPreferences.Editor) this.second).commit();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 4:
                // Load state 2 enables the picker's set button; any other state leaves it as it
                // is.
                if (((resource.BitmapSource) this.first).loadState == 2) {
                    ((WallpaperPickerActivity) this.second).setWallpaperButtonEnabled(true);
                    return;
                }
                return;
            case 5:
                AppRecommendActivity appRecommendActivity = (AppRecommendActivity) this.second;
                RecommendInfo info = appRecommendActivity.recommendInfo;
                // Uses the context in first and the resource Url and name from the activity's
                // recommendation info, with the "big_resource" tag. A null recommendInfo throws
                // NullPointerException.
                ResourceOpener.open((Context) this.first, Uri.parse(info.resourceUrl), info.name, "big_resource");
                return;
            default:
                // The object in first is cast both to ImageRequest and to ObjectPool, so it must
                // be both. Its callback entry is looked up in the job's list.
                ImageRequest imageRequest = (ImageRequest) this.first;
                imageRequest.stateVerifier.throwIfRecycled();
                // Locks the request, then the job. This makes the check, the delivery, the
                // callback removal and the decrement one step under both locks.
                synchronized (imageRequest.lock) {
                    synchronized (((DecodeKey) this.second)) {
                        CallbackList callbacks = ((DecodeKey) this.second).callbacks;
                        CallbackEntry entry = new CallbackEntry((ObjectPool) this.first, DirectExecutors.DIRECT);
                        // Only a still-registered entry receives the resource. The job's resource
                        // is acquired before it is handed over, then the callback is removed. A
                        // throwable from onResourceReady is wrapped in CallbackException, which
                        // skips the removal and the decrement.
                        if (callbacks.entries.contains(entry)) {
                            ((DecodeKey) this.second).engineResource.acquire();
                            DecodeKey job = (DecodeKey) this.second;
                            try {
                                imageRequest.onResourceReady(job.engineResource, job.dataSource);
                            } catch (Throwable t) {
                                throw new CallbackException(t);
                            }
                            ((DecodeKey) this.second).removeCallback((ObjectPool) this.first);
                        }
                        ((DecodeKey) this.second).decrementPendingCallbacks();
                    }
                }
                return;
        }
    }
}
