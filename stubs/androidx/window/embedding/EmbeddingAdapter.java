// Stand-in for androidx.window's EmbeddingAdapter (Google-hosted, not served here): answers whether a rule matches.
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

public final class EmbeddingAdapter {
    private EmbeddingAdapter() {
    }

    public static boolean d(SplitPlaceholderRule rule, Activity activity) {
        return rule.activity.equals(activity.getComponentName());
    }

    /** A pair of two activities. */
    public static boolean h(SplitPairRule rule, Pair pair) {
        return rule.primary.equals(((Activity) pair.first).getComponentName())
                && rule.secondary.equals(((Activity) pair.second).getComponentName());
    }

    /** An activity and the intent it starts. */
    public static boolean a(SplitPairRule rule, Pair pair) {
        return rule.primary.equals(((Activity) pair.first).getComponentName())
                && rule.secondary.equals(((Intent) pair.second).getComponent());
    }
}
