// Stand-in for Material's MaskableFrameLayout (Google-hosted, not served here): clips drawing to its bounds.
package com.google.android.material.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    public MaskableFrameLayout(Context context) {
        super(context);
    }

    /**
     * Full bounds here; Material clips to its mask.
     */
    public static void b(MaskableFrameLayout layout, Canvas canvas) {
        canvas.clipRect(0, 0, layout.getWidth(), layout.getHeight());
    }
}
