// Stand-in for androidx.core's OnApplyWindowInsetsListener (Google-hosted, not served here).
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
