/*
 * Shows a centred agree button in a frame and, once the terms are accepted, stores a true boolean
 * under KEY_TERMS_ACCEPTED in the default shared preferences and removes the view from the layout.
 * The constructor builds the button and sets its ripple-complete listener to a CallbackForwarder
 * bound to this view. onRippleComplete is the static step that records acceptance and then hides
 * the view.
 */
package com.torrovex.launcher.welcomeguide;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.window.embedding.CallbackForwarder;

import com.launcher.oreo.R;
import com.launcher.sidebar.view.RippleView;

/**
 * Asks the user to accept the terms; the agree button's ripple accepts them.
 */
public class LauncherLoadingTermsView extends FrameLayout {
    public static final String KEY_TERMS_ACCEPTED = "terms_accepted";

    public final RippleView agreeButton;

    public LauncherLoadingTermsView(Context context) {
        super(context);
        agreeButton = new RippleView(context);
        agreeButton.setText(R.string.agree);
        agreeButton.setOnRippleCompleteListener(new CallbackForwarder(this, 0));
        addView(agreeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Records the terms as accepted and hides the view. */
    public static void onRippleComplete(LauncherLoadingTermsView view) {
        // commit writes synchronously, so the flag is stored before the view disappears.
        PreferenceManager.getDefaultSharedPreferences(view.getContext()).edit()
                .putBoolean(KEY_TERMS_ACCEPTED, true).commit();
        // GONE, unlike INVISIBLE, also frees the space the view took in its parent.
        view.setVisibility(View.GONE);
    }
}
