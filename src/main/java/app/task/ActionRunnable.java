/*
 * Performs one small deferred action, chosen by an integer kind. Two untyped slots, first and
 * second, are cast back to the types that kind expects. The actions are: launching an activity,
 * reporting a fixed result to a billing listener, cancelling an overdue future, running a task and
 * then a callback, updating wallpaper screens after a bitmap load, showing a yearly price, and
 * delivering a load failure to an image request. The creator must pair each kind with objects of
 * the right types, or run() throws ClassCastException.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.i0_2;
import com.android.wallpaperpicker.WallpaperCropActivity;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.google.android.gms.internal.play_billing.zzb;
import com.launcher.oreo.R;
import com.torrovex.ad.billing.PrimeActivity;

import java.util.ArrayList;
import java.util.concurrent.Future;

import common.Callback;
import engine.CallbackEntry;
import engine.CallbackException;
import engine.CallbackList;
import engine.DecodeKey;
import executor.DirectExecutors;
import request.ImageRequest;
import request.ObjectPool;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets the same fields as the three-argument constructor, but takes second before kind and
     * first.
     */
    public ActionRunnable(Object second, int kind, Object first, boolean z) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // A failed launch, such as no matching activity, is printed and dropped rather than
            // thrown.
            case 0:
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
                billingClient.k(g0_2.a(24, 7, result));
                // The listener gets the same result object that was just passed to the client,
                // together with a new empty list.
                ArrayList arrayList = new ArrayList();
                ((com.android.billingclient.api.p_2) this.second).e(result, arrayList);
                return;
            case 2:
                Future future = (Future) this.first;
                // Only a future that is still running gets cancelled, with interruption. After
                // that, the optional follow-up runnable in second runs; a null follow-up is
                // skipped.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.second;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((Runnable) this.first).run();
                // The callback runs only after the first runnable returns normally, and it
                // receives an empty string. If the runnable throws, the callback is never reached.
                Callback callback = (Callback) this.second;
                if (callback != null) {
                    callback.back("");
                    return;
                }
                return;
            case 4:
                int loadState = ((resource.ArrayPool) this.first).loadState;
                WallpaperCropActivity wallpaperCropActivity = (WallpaperCropActivity) this.second;
                // Any load state other than 2 counts as failure: the activity shows a long toast
                // and finishes. State 2 enables the set-wallpaper button.
                if (loadState != 2) {
                    Toast.makeText(wallpaperCropActivity, R.string.wallpaper_load_fail, Toast.LENGTH_LONG).show();
                    wallpaperCropActivity.finish();
                    return;
                } else {
                    wallpaperCropActivity.setWallpaperButton.setEnabled(true);
                    return;
                }
            case 5:
                // Unlike kind 4, a state other than 2 leaves the picker as it is.
                if (((resource.ArrayPool) this.first).loadState == 2) {
                    ((WallpaperPickerActivity) this.second).setWallpaperButtonEnabled(true);
                    return;
                }
                return;
            case 6:
                TextView textView = ((PrimeActivity) this.second).yearlyPriceView;
                if (textView != null) {
                    // The first slot holds the price text, so "$9.99" becomes "Yearly plan:
                    // $9.99/year". A null price view means nothing is shown.
                    textView.setText("Yearly plan: " + ((String) this.first) + "/year");
                    return;
                }
                return;
            default:
                // The object in first is cast both to ImageRequest and to ObjectPool, so it must
                // be both. The callback entry built from it is compared against the job's list.
                ImageRequest imageRequest = (ImageRequest) this.first;
                imageRequest.stateVerifier.throwIfRecycled();
                // Locks the request, then the job. This makes the membership check, the failure
                // delivery and the pending-count decrement happen as one step under both locks.
                synchronized (imageRequest.lock) {
                    synchronized (((DecodeKey) this.second)) {
                        CallbackList callbacks = ((DecodeKey) this.second).callbacks;
                        CallbackEntry entry = new CallbackEntry((ObjectPool) this.first, DirectExecutors.DIRECT);
                        // The failure is delivered only if this request's entry with the direct
                        // executor is still registered; otherwise only the pending count is
                        // decremented. Any throwable from onLoadFailed is wrapped in
                        // CallbackException, which skips the decrement.
                        if (callbacks.entries.contains(entry)) {
                            DecodeKey job = (DecodeKey) this.second;
                            try {
                                imageRequest.onLoadFailed(job.exception, 5);
                            } catch (Throwable t) {
                                throw new CallbackException(t);
                            }
                        }
                        ((DecodeKey) this.second).decrementPendingCallbacks();
                    }
                }
                return;
        }
    }
}
