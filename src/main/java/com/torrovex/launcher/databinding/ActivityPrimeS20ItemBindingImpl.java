/*
 * Binding for the activity_prime_s20_item layout; it passes component and root to ViewDataBinding
 * and binds nothing else.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPrimeS20ItemBindingImpl extends ViewDataBinding {
    public ActivityPrimeS20ItemBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
