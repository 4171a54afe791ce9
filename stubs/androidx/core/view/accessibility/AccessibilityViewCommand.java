// Stand-in for androidx.core's AccessibilityViewCommand (Google-hosted, not served here).
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    class CommandArguments {
    }
}
