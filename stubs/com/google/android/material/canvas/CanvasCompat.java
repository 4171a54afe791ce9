// Stand-in for Material's CanvasCompat (Google-hosted, not served here).
package com.google.android.material.canvas;

import android.graphics.Canvas;

public final class CanvasCompat {
    private CanvasCompat() {
    }

    public interface CanvasOperation {
        void run(Canvas canvas);
    }
}
