/*
 * Gives one stored object the shape of several listener types; each method casts the target to the
 * class it expects and delegates to it. The callbacks cover a split-pair predicate, a canvas
 * operation, a selection change, the logo's state animation and an image-pick result that launches
 * a square crop. On the pick path the activity's iconPath and sourceUri fields are written before
 * the crop starts. Those fields therefore always reflect the latest pick, even if the crop never
 * returns.
 */
package androidx.window.embedding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Pair;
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

    /**
     * The target is cast at every call, so a target of another type throws ClassCastException only
     * when that callback runs.
     */
    public final Object target;

    public TargetCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public boolean test(Object obj) {
        // With no kind switch, the predicate always goes to EmbeddingAdapter.a with a
        // SplitPairRule target.
        return EmbeddingAdapter.a((SplitPairRule) target, (Pair) obj);
    }

    @Override
    public final void run(Canvas canvas) {
        // Draws on the given canvas through the navigation view's static helper.
        NavigationView.a((NavigationView) this.target, canvas);
    }

    /**
     * The selection flag is passed to updateSelection inverted.
     */
    @Override
    public final void onSelectionChanged(boolean restored) {
        ((GallerySettingsActivity) target).updateSelection(!restored);
    }

    @Override
    public final void onStateChange(int state) {
        // The cast happens before the state check, so even an ignored state throws on a wrong
        // target.
        AnimatedMuzeiLogoFragment animatedMuzeiLogoFragment = (AnimatedMuzeiLogoFragment) this.target;
        // Only state 2 starts the reveal; every other state does nothing.
        if (state == 2) {
            // Alpha 0 and VISIBLE are set before animating, so the view fades in from invisible
            // instead of appearing at once.
            animatedMuzeiLogoFragment.revealView.setAlpha(0.0f);
            animatedMuzeiLogoFragment.revealView.setVisibility(View.VISIBLE);
            View view = animatedMuzeiLogoFragment.revealView;
            // The reveal view starts transparent and one own height above its place; before layout
            // getHeight() is 0, so there is no offset.
            view.setTranslationY(-view.getHeight());
            AnimatorSet animatorSet = new AnimatorSet();
            OvershootInterpolator interpolator = new OvershootInterpolator();
            // With a single value, each animator runs from the property's current value; the logo
            // therefore slides from wherever it sits back to 0.
            Animator logoSlide = ObjectAnimator.ofFloat(animatedMuzeiLogoFragment.logoView, View.TRANSLATION_Y, 0.0f);
            Animator revealSlide = ObjectAnimator.ofFloat(animatedMuzeiLogoFragment.revealView, View.TRANSLATION_Y, 0.0f);
            // The fade runs from the alpha of 0 set above up to full opacity.
            Animator revealFade = ObjectAnimator.ofFloat(animatedMuzeiLogoFragment.revealView, View.ALPHA, 1.0f);
            // Only the two translations overshoot; the alpha fade keeps its default interpolator.
            // All three run together for 500 ms.
            logoSlide.setInterpolator(interpolator);
            revealSlide.setInterpolator(interpolator);
            animatorSet.setDuration(500).playTogether(logoSlide, revealSlide, revealFade);
            animatorSet.start();
            // The callback runs right after start(), not when the animation ends.
            Runnable runnable = animatedMuzeiLogoFragment.revealCallback;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public final z_2 a(a0_2 request, g0_2 response) {
        // Request and response go with the target to ho.m, and its result is returned unchanged.
        return ho.m((ho) target, request, response);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result object is cast to Uri before the null check, so a non-Uri result throws here.
        Uri uri = (Uri) obj;
        EditInfoActivity activity = (EditInfoActivity) target;
        // A null uri does nothing.
        if (uri != null) {
            // A fixed locale keeps the formatted stamp independent of the device's locale setting.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddhh-mm-ss", Locale.SIMPLIFIED_CHINESE);
			// The save directory is read once, so the icon path and the directory created below
			// agree.
			String saveDir = EditInfoActivity.getSaveDir();
            // The icon path is the save directory plus "/launcher_", a timestamp and ".png", and
            // is set before the directory check.
            activity.iconPath = androidx.activity.Helpers.builderOf(saveDir, "/launcher_").append(dateFormat.format(new Date())).append(".png").toString();
			File file = new File(saveDir);
			// The mkdirs result is not checked; the crop intent is sent either way.
			if (!file.exists()) {
				file.mkdirs();
			}
            // The extras ask for a 1:1 crop of the picked image at the launcher icon size, as a
            // PNG, with the result returned in the reply.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // getDimension returns pixels as a float; the cast truncates it, and the same value
            // fixes a square output with the 1:1 aspect above.
            int dimension = (int) activity.getResources().getDimension(R.dimen.app_icon_size);
            // For example, 144.5 px truncates to 144 for both outputX and outputY.
            intent.putExtra("outputX", dimension);
            intent.putExtra("outputY", dimension);
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", "PNG");
            intent.putExtra("return-data", true);
			// Lets the crop activity read the picked uri.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // sourceUri is set before the launch, so it stays set even if the launch throws.
            activity.sourceUri = uri;
            // Launch failures are printed and swallowed; request code 16 tags the crop result.
            try {
				activity.startActivityForResult(intent, 16);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
}
