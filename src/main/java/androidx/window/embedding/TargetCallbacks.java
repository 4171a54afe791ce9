package androidx.window.embedding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.activity.result.ActivityResultCallback;
import androidx.window.extensions.core.util.function.Predicate;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.a0_2;
import com.ironsource.c0_2;
import com.ironsource.g0_2;
import com.ironsource.ho;
import com.ironsource.z_2;
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity;
import com.launcher.auto.wallpaper.util.AnimatedMuzeiLogoFragment;
import com.launcher.auto.wallpaper.util.AnimatedMuzeiLogoView;
import com.launcher.auto.wallpaper.util.MultiSelectionController;
import com.launcher.editlib.EditInfoActivity;
import com.launcher.oreo.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * There is no kind field, so each instance serves only the interface whose target type it was
 * built with.
 */
public final class TargetCallbacks implements Predicate, CanvasCompat.CanvasOperation, c0_2, MultiSelectionController.Callbacks, AnimatedMuzeiLogoView.OnStateChangeListener, ActivityResultCallback {

    public final Object target;

    public TargetCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public boolean test(Object obj) {
        return EmbeddingAdapter.a((SplitPairRule) target, (Pair) obj);
    }

    @Override
    public final void run(Canvas canvas) {
        NavigationView.a((NavigationView) this.target, canvas);
    }

    /**
     * The selection flag is passed to updateSelection inverted.
     */
    @Override
    public final void onSelectionChanged(boolean z2) {
        SparseIntArray sparseArray = GallerySettingsActivity.sparseIds;
        ((GallerySettingsActivity) target).updateSelection(!z2);
    }

    @Override
    public final void onStateChange(int i2) {
        AnimatedMuzeiLogoFragment animatedMuzeiLogoFragment = (AnimatedMuzeiLogoFragment) this.target;
        // Only state 2 starts the reveal; every other state does nothing.
        if (i2 == 2) {
            animatedMuzeiLogoFragment.revealView.setAlpha(0.0f);
            animatedMuzeiLogoFragment.revealView.setVisibility(View.VISIBLE);
            View view = animatedMuzeiLogoFragment.revealView;
            // The reveal view starts transparent and one own height above its place; before layout
            // getHeight() is 0, so there is no offset.
            view.setTranslationY(-view.getHeight());
            AnimatorSet animatorSet = new AnimatorSet();
            OvershootInterpolator interpolator = new OvershootInterpolator();
            Animator duration = ObjectAnimator.ofFloat(animatedMuzeiLogoFragment.logoView, View.TRANSLATION_Y, new float[]{0.0f});
            Animator duration2 = ObjectAnimator.ofFloat(animatedMuzeiLogoFragment.revealView, View.TRANSLATION_Y, new float[]{0.0f});
            Animator duration3 = ObjectAnimator.ofFloat(animatedMuzeiLogoFragment.revealView, View.ALPHA, new float[]{1.0f});
            // Only the two translations overshoot; the alpha fade keeps its default interpolator.
            // All three run together for 500 ms.
            duration.setInterpolator(interpolator);
            duration2.setInterpolator(interpolator);
            animatorSet.setDuration(500).playTogether(duration, duration2, duration3);
            animatorSet.start();
            // The callback runs right after start(), not when the animation ends.
            Runnable runnable = animatedMuzeiLogoFragment.revealCallback;
            if (runnable != null) {
                runnable.run();
            }
        } else {
            animatedMuzeiLogoFragment.getClass();
        }
    }

    @Override
    public final z_2 a(a0_2 a0_2, g0_2 g0_2) {
        return ho.m((ho) target, a0_2, g0_2);
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        String str = EditInfoActivity.TAG;
        EditInfoActivity editinfoactivity = (EditInfoActivity) target;
        editinfoactivity.getClass();
        // A null uri does nothing.
        if (uri != null) {
            uri.toString();
            SimpleDateFormat sdfile = new SimpleDateFormat("yyyy-MM-ddhh-mm-ss", Locale.SIMPLIFIED_CHINESE);
			String pathname = EditInfoActivity.getSaveDir();
            // The icon path is the save directory plus "/launcher_", a timestamp and ".png", and
            // is set before the directory check.
            editinfoactivity.iconPath = androidx.activity.Helpers.builderOf(pathname, "/launcher_").append(sdfile.format(new Date())).append(".png").toString();
			File file = new File(pathname);
			if (!file.exists()) {
				file.mkdirs();
			}
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // getDimension returns pixels as a float; the cast truncates it, and the same value
            // fixes a square output with the 1:1 aspect above.
            int dimension = (int) editinfoactivity.getResources().getDimension(R.dimen.app_icon_size);
            intent.putExtra("outputX", dimension);
            intent.putExtra("outputY", dimension);
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", "PNG");
            intent.putExtra("return-data", true);
			// Lets the crop activity read the picked uri.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // sourceUri is set before the launch, so it stays set even if the launch throws.
            editinfoactivity.sourceUri = uri;
            // Launch failures are printed and swallowed; request code 16 tags the crop result.
            try {
				editinfoactivity.startActivityForResult(intent, 16);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
}
