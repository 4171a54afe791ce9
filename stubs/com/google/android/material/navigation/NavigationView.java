// Stand-in for Material's NavigationView (Google-hosted, not served here): clips drawing to its bounds.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    public NavigationView(Context context) {
        super(context);
    }

    public static void a(NavigationView view, Canvas canvas) {
        canvas.clipRect(0, 0, view.getWidth(), view.getHeight());
    }
}
