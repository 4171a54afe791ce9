// Stand-in for androidx.window's SplitPairRule (Google-hosted, not served here): the pair of activities it matches.
package androidx.window.embedding;

import android.content.ComponentName;

/**
 * One exact pair; androidx holds filter sets.
 */
public final class SplitPairRule {
    public final ComponentName primary;
    public final ComponentName secondary;

    public SplitPairRule(ComponentName primary, ComponentName secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
