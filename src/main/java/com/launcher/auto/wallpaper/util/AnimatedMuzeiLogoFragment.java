/*
 * Builds a vertical layout split evenly between the logo view and a reveal view that starts
 * hidden, then starts the logo intro at once. The logo's state changes go to a listener object
 * that wraps this fragment.
 */
package com.launcher.auto.wallpaper.util;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.window.embedding.TargetCallbacks;

/**
 * Plays the logo intro, then reveals the view below it and runs revealCallback.
 */
public class AnimatedMuzeiLogoFragment extends Fragment {
    public View revealView;
    public AnimatedMuzeiLogoView logoView;
    public Runnable revealCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        logoView = new AnimatedMuzeiLogoView(getActivity());
        revealView = new View(getActivity());
        revealView.setBackgroundColor(0xfffdd835);
        // INVISIBLE rather than GONE keeps its half of the height reserved before it is shown.
        revealView.setVisibility(View.INVISIBLE);
        // Zero height with weight 1 on both children gives each one half of the layout's height.
        root.addView(logoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(revealView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        logoView.setOnStateChangeListener(new TargetCallbacks(this));
        // start reports state 1 synchronously, so the listener must already be set, as it is on
        // the line above.
        logoView.start();
        return root;
    }
}
