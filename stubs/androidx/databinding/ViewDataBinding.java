// Stand-in for androidx.databinding's ViewDataBinding (Google-hosted, not served here): holds the root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * Component ignored here; androidx keeps it.
     */
    protected ViewDataBinding(DataBindingComponent component, View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
