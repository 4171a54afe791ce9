/*
 * Applies each animated float to one of two views, chosen by kind. Kind 0 scales a guide view's
 * animated child uniformly. Any other kind recomputes a download button's progress through the
 * interpolation helper and redraws the button.
 */
package app.task;

import android.animation.ValueAnimator;
import android.view.View;

import com.launcher.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;
import com.liblauncher.launcherguide.GuideSetDefaultView;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public AnimatorUpdateHandler(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // The same value sets both X and Y scale, so the child keeps its aspect ratio. The
                // cast fails if the animator does not produce Float values.
                float scale = (Float) valueAnimator.getAnimatedValue();
                GuideSetDefaultView guideSetDefaultView = (GuideSetDefaultView) this.view;
                guideSetDefaultView.animatedView.setScaleX(scale);
                guideSetDefaultView.animatedView.setScaleY(scale);
                return;
            default:
                float fraction = (Float) valueAnimator.getAnimatedValue();
                DownloadProgressButton downloadProgressButton = (DownloadProgressButton) this.view;
                // The helper receives targetProgress, the current progress, the animated fraction
                // and the current progress again. invalidate then redraws the button with the
                // stored result.
                downloadProgressButton.progress = androidx.activity.Helpers.interpolate(downloadProgressButton.targetProgress,
                        downloadProgressButton.progress, fraction, downloadProgressButton.progress);
                downloadProgressButton.invalidate();
                return;
        }
    }
}
