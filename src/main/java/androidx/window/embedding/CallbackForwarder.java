/*
 * Adapts one stored object to many listener interfaces by casting it and handing each call to a
 * method of the target's class. The caller chooses the interface through which it registers the
 * forwarder, and for the three callbacks with alternatives it also chooses the kind number. Both
 * fields are final, so one forwarder can fire repeatedly. Every call casts again, so a target of
 * another type throws ClassCastException only when that callback fires.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.window.extensions.core.util.function.Predicate;

import callback.StringCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.ironsource.a0_2;
import com.ironsource.c0_2;
import com.ironsource.g0_2;
import com.ironsource.qd;
import com.ironsource.z_2;
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity;
import com.launcher.oreo.R;
import com.launcher.sidebar.view.OnRippleCompleteListener;
import com.launcher.sidebar.view.RippleView;
import com.torrovex.launcher.welcomeguide.LauncherLoadingTermsView;
import com.weather.widget.LiuDigtalClock;

import common.Callback;

import state.StateHolder;
import state.StateOwner;

/** Forwards each callback to its target; kind selects the target type where an interface has several. */
public final class CallbackForwarder implements Predicate, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, c0_2, OnApplyWindowInsetsListener, StringCallback, OnRippleCompleteListener, Callback {

    /**
     * Only test (0 vs other), execute (2 vs other) and onComplete (8 vs other) read kind; the
     * other callbacks cast target directly, so target must match the interface actually called.
     */
    public final int kind;
    /**
     * The target is held as Object and cast at each call, so its type is checked only when a
     * callback fires, never at construction.
     */
    public final Object target;

    /**
     * Arguments are target first, then kind.
     */
    public CallbackForwarder(Object target, int kind) {
    	// Neither argument is checked, so a wrong pairing shows up only inside the callback.
    	this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(Object obj) {
    	// A kind that does not match the target's type fails with ClassCastException at the cast.
    	switch (kind) {
    	case 0:
            // The boolean from EmbeddingAdapter.d becomes the predicate outcome unchanged.
            return EmbeddingAdapter.d((SplitPlaceholderRule) target, (Activity) obj);
        default:
        	// Every kind except 0 lands here, so the tested object must be a Pair and the target a
        	// SplitPairRule.
        	return EmbeddingAdapter.h((SplitPairRule) target, (Pair) obj);
    	}
    }

    @Override
    public Object execute() {
        // Kind 2 expects a ClientHealthMetricsStore; every other kind expects an Uploader.
        switch (kind) {
        case 2:
            return ((ClientHealthMetricsStore) target).loadClientMetrics();
        default:
        	// The uploader itself is passed to Uploader.c, and whatever that returns becomes the
        	// result of execute.
        	return Uploader.c((Uploader) target);
        }
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        // The drag handle's static handler decides the command outcome, and its boolean is
        // returned as is.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) target, view, arguments);
    }

    @Override
    public final void run(Canvas canvas) {
        // Draws through the layout's static helper on the supplied canvas; kind plays no part.
        MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
    }

    @Override
    public final void back(String text) {
        // The string is passed straight to the clock's static handler along with the target.
        LiuDigtalClock.handleBack((LiuDigtalClock) target, text);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The cast comes before any inset math, so a wrong target throws before the view is
        // touched.
        GallerySettingsActivity activity = (GallerySettingsActivity) target;
        // The grid spacing s pads left, top and right; the bottom slot adds s, the system bottom
        // and top insets, and the fab space. With s=8, insets (0,24,0,48) and fab 72, the view
        // gets (8,8,8,152).
        int spacing = activity.getResources().getDimensionPixelSize(R.dimen.gallery_chosen_photo_grid_spacing);
        // The side insets add to the spacing, while the top padding is spacing alone; the system
        // top inset is moved into the bottom value instead. With a left inset of 16 and spacing 8,
        // left becomes 24.
        int left = spacing + insets.getSystemWindowInsetLeft();
        int right = spacing + insets.getSystemWindowInsetRight();
        int systemBottom = insets.getSystemWindowInsetBottom();
        // The fab space is not yet included here; it is added inside the replaceSystemWindowInsets
        // call.
        int bottom = spacing + systemBottom + insets.getSystemWindowInsetTop();
        // The adjusted copy goes only to the view; the caller receives the original insets
        // unchanged.
        ViewCompat.onApplyWindowInsets(view, insets.replaceSystemWindowInsets(left, spacing, right, bottom + activity.getResources().getDimensionPixelSize(R.dimen.gallery_fab_space)));
        return insets;
    }

    @Override
    public z_2 a(a0_2 request, g0_2 response) {
        // Request and response go with the target to qd.j, and its result is returned unchanged.
        return qd.j((qd) target, request, response);
    }

    @Override
    public void onComplete(RippleView view) {
        // The RippleView argument is dropped; only the target is passed on.
        LauncherLoadingTermsView.onRippleComplete((LauncherLoadingTermsView) target);
    }

    @Override
    public void onComplete() {
        // Both branches set state 1; only the target type differs.
        switch (kind) {
        case 8:
            ((StateHolder) target).setState(1);
            break;
        // Any kind other than 8, including the kinds meant for test or execute, casts the target
        // to StateOwner.
        default:
            ((StateOwner) target).setState(1);
            break;
    	}
    }
}
