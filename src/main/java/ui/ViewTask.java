/*
 * A Runnable that, for kind 4, tells a ThemeLatestView's ArrayAdapter that its data changed. Every
 * other kind does nothing.
 */
package ui;

import android.view.View;
import android.widget.ArrayAdapter;

import com.launcher.theme.store.ThemeLatestView;

/**
 * Kind 4 refreshes a ThemeLatestView's list.
 */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The view and its adapter must really be those types, or the casts throw.
        if (kind == 4) {
            ((ArrayAdapter) ((ThemeLatestView) view).getAdapter()).notifyDataSetChanged();
        }
    }
}
