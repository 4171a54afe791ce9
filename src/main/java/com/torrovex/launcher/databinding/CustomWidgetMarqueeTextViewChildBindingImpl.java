/*
 * Binding for custom_widget_marquee_text_view_child; its constructor only passes component and
 * root up to ViewDataBinding and binds nothing.
 */
package com.torrovex.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomWidgetMarqueeTextViewChildBindingImpl extends ViewDataBinding {
    public CustomWidgetMarqueeTextViewChildBindingImpl(View root, DataBindingComponent component) {
        super(component, root);
    }
}
