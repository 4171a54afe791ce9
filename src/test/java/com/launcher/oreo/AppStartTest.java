/*
 * Reads every activity the app's manifest declares and launches each one through setup with an
 * intent naming its class. It prints the visible texts each screen shows and checks that each has
 * a content frame. A declared class that is not an Activity fails at asSubclass.
 */
package com.launcher.oreo;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

/** The app's start under Robolectric: launches each activity of the manifest and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launchesEveryScreen() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES makes the package info carry the manifest's declared activities.
        ActivityInfo[] screens = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo screen : screens) {
            Intent intent = new Intent().setClassName(context, screen.name);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(screen.name).asSubclass(Activity.class), intent).setup().get();
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println(screen.name + ": " + texts);
            assertNotNull(activity.findViewById(android.R.id.content));
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown also requires every ancestor to be visible, so text inside hidden containers is
        // left out. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // Walks depth-first, children in index order, so the printed texts follow the view tree's
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
