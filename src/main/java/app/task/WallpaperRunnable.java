/*
 * Runs one deferred action chosen by kind, with first and second cast per kind. The actions are:
 * starting an activity, answering a billing listener, firing a delayed click, draining a bounded
 * dispatcher's task queue, opening a live-wallpaper chooser with fallbacks, showing crop progress,
 * setting the video wallpaper, and decoding an image file to apply it as wallpaper. The first
 * field is not final because the queue-draining kind stores the task to run next in it. That lets
 * one instance be re-dispatched and resume with that task.
 */
package app.task;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.i0_2;
import com.android.billingclient.api.r_2;
import com.android.wallpaperpicker.WallpaperCropActivity;
import com.google.android.gms.internal.play_billing.zzai;
import com.ironsource.PreviewRunnable;
import com.launcher.theme.store.ThemeApplyActivity;
import com.launcher.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

import common.DeviceUtil;
import common.MainThread;
import coroutine.EmptyContext;
import crop.LoadRequest;
import dispatch.BoundedDispatcher;
import errors.ExceptionHandler;
import helper.AppUtils;
import image.WallpaperSetter;

public final class WallpaperRunnable implements Runnable {
    public final int kind;
    public Object first;
    public final Object second;

    public WallpaperRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets the same fields as the three-argument constructor, but takes second before kind and
     * first.
     */
    public WallpaperRunnable(Object second, int kind, Object first, boolean z) {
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
                billingClient.getClass();
                com.android.billingclient.api.i_2 result = i0_2.m;
                billingClient.k(g0_2.a(24, 9, result));
                zzai details = zzai.zzk();
                ((r_2) this.second).d(result, details);
                return;
            case 2:
                com.material.widget.DelayedClickListener delayed = (com.material.widget.DelayedClickListener) this.second;
                // The pending flag is cleared before the listener is called, and it is cleared
                // even when no listener is set.
                delayed.pending = false;
                View view = (View) this.first;
                View.OnClickListener onClickListener = delayed.listener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 3:
                int runs = 0;
                BoundedDispatcher limited;
                // Runs queued tasks inline; after 16 it hands back to the dispatcher if a dispatch is needed.
                do {
                    try {
                        ((Runnable) this.first).run();
                    } catch (Throwable th) {
                        // A throwable from a task goes to the exception handler with the empty
                        // context, so one failing task does not stop the loop.
                        ExceptionHandler.handle(EmptyContext.INSTANCE, th);
                    }
                    limited = (BoundedDispatcher) this.second;
                    Runnable next = limited.nextTask();
                    if (next == null) {
                        return;
                    }
                    // Worked case: with 20 tasks queued, the loop runs 16 of them inline with no
                    // check. When the 17th is fetched and runs reaches 16, it yields if the
                    // dispatcher reports that a dispatch is needed; otherwise it keeps going. An
                    // empty queue returns at once.
                    this.first = next;
                    runs++;
                } while (runs < 16 || !limited.dispatcher.isDispatchNeeded(limited));
                // The next task is already stored in first, so the re-dispatched run starts with
                // that task.
                limited.dispatcher.dispatch(limited, this);
                return;
            case 4:
                Context context = (Context) this.first;
                // Tries three intents in turn and moves on only on ActivityNotFoundException.
                // First comes the direct live-wallpaper change for the component class in second,
                // then the system chooser, then a vendor action. If all three fail, only the
                // traces are printed; other exceptions propagate.
                try {
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                            new ComponentName(context, (Class) this.second));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException changeMissing) {
                    changeMissing.printStackTrace();
                    try {
                        Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException chooserMissing) {
                        chooserMissing.printStackTrace();
                        try {
                            Intent intent = new Intent();
                            intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException nookMissing) {
                            nookMissing.printStackTrace();
                            return;
                        }
                    }
                }
            case 5:
                WallpaperCropActivity wallpaperCropActivity = (WallpaperCropActivity) this.second;
                // Progress is shown only if this request is still the activity's current request,
                // compared by reference, so a stale request shows nothing.
                if (wallpaperCropActivity.currentLoadRequest == ((LoadRequest) this.first)) {
                    wallpaperCropActivity.progressView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 6:
                Context context2 = (Context) this.first;
                try {
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                            new ComponentName(context2, VideoWallpaperService.class));
                    // Unlike kind 4, this intent has no new-task flag and no fallback. Any failure
                    // is printed, and the click event is logged either way.
                    context2.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils.logEvent((VideoWallpaperService) this.second, "video_wp_click_system_set_wp");
                return;
            default:
                // On devices that the utility flags, this blocks the running thread for 2000 ms
                // before decoding. An interrupt only ends the wait early.
                if (DeviceUtil.needsDelay()) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException ignored) {
                    }
                }
                String path = (String) this.first;
                Bitmap bitmap;
                try {
                    // Any decoding failure, including OutOfMemoryError, leaves the bitmap null,
                    // and then nothing is applied.
                    bitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError | Exception e) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) this.second;
                    // The screen size read from the window manager drives both the bitmap scaling
                    // and the wallpaper calls below.
                    PointF screenSize = WallpaperSetter.getScreenSize((WindowManager) themeApplyActivity.getSystemService(Context.WINDOW_SERVICE));
                    Bitmap scaled = WallpaperSetter.scaleToScreen(bitmap, screenSize);
                    // The preview update is posted to the main thread while applying continues on
                    // this thread.
                    MainThread.post(new PreviewRunnable(
                            themeApplyActivity, 3, screenSize, scaled));
                    // From API 24 (N), the scaled bitmap is first set on the lock screen. After
                    // that, the file path is applied and finishApply runs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperSetter.setWallpaperWithFlag(themeApplyActivity, scaled, screenSize, WallpaperManager.FLAG_LOCK);
                    }
                    WallpaperSetter.setFromFile(themeApplyActivity, path, screenSize);
                    WallpaperSetter.finishApply(themeApplyActivity);
                    return;
                }
                return;
        }
    }
}
