/*
 * Keeps a set of selected ids and flips an id's membership on each toggle. After every change it
 * notifies the one optional callbacks object, always passing restored as false.
 */
package com.launcher.auto.wallpaper.util;

import java.util.HashSet;

/**
 * The selected items of a list; each change is reported to the callbacks.
 */
public final class MultiSelectionController {
    public interface Callbacks {
        void onSelectionChanged(boolean restored);
    }

    private final HashSet<Long> selection = new HashSet<>();
    private Callbacks callbacks;

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Selects the item, or unselects it when it was selected. */
    public void toggle(long id) {
        // remove returns false when the id is absent, so one call decides both cases; toggling id
        // 5 twice leaves the set empty.
        if (!selection.remove(id)) {
            selection.add(id);
        }
        if (callbacks != null) {
            callbacks.onSelectionChanged(false);
        }
    }

    public int getSelectedCount() {
        return selection.size();
    }
}
