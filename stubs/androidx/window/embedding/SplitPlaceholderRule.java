// Stand-in for androidx.window's SplitPlaceholderRule (Google-hosted, not served here): the activity it matches.
package androidx.window.embedding;

import android.content.ComponentName;

/**
 * One activity; androidx holds filters.
 */
public final class SplitPlaceholderRule {
    public final ComponentName activity;

    public SplitPlaceholderRule(ComponentName activity) {
        this.activity = activity;
    }
}
