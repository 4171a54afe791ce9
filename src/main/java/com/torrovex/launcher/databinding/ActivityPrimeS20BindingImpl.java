/*
 * Binding for the activity_prime_s20 layout; it hands component and root to ViewDataBinding and
 * binds nothing more.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPrimeS20BindingImpl extends ViewDataBinding {
    public ActivityPrimeS20BindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
