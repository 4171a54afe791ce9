/*
 * Holds a single Intent, fixed at construction.
 */
package model;

import android.content.Intent;

public final class ShortcutInfo {
    public final Intent intent;

    public ShortcutInfo(Intent intent) {
        this.intent = intent;
    }
}
