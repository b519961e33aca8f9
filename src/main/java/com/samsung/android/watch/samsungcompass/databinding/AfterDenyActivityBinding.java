/*
 * Binding for the after_deny_activity layout that holds seven typed views: the root
 * ConstraintLayout, a scroll view, the permission text, a permissions container, the location
 * icon, and the settings and cancel buttons. It has no bindable variables, so it only gives typed
 * access to views. All inflate and bind overloads resolve through ViewDataBinding with
 * R.layout.after_deny_activity; the shorter ones use DataBindingUtil's default component.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.R;

public abstract class AfterDenyActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout afterDenyActivity;

    @NonNull
    public final Button cancel;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView permissionText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout permissions;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button settings;

    /**
     * The view arguments come in alphabetical order of field name, not in layout order; the
     * implementation picks each one from its slot in the bindings array.
     */
    protected AfterDenyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout afterDenyActivity, Button cancel,
        ImageView locationIcon, TextView permissionText,
        androidx.constraintlayout.widget.ConstraintLayout permissions, ScrollView scrollView,
        Button settings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afterDenyActivity = afterDenyActivity;
        this.cancel = cancel;
        this.locationIcon = locationIcon;
        this.permissionText = permissionText;
        this.permissions = permissions;
        this.scrollView = scrollView;
        this.settings = settings;
    }

    @NonNull
    public static AfterDenyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AfterDenyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AfterDenyActivityBinding>inflateInternal(inflater, R.layout.after_deny_activity, root, attachToRoot, component);
    }

    @NonNull
    public static AfterDenyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AfterDenyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view gets no parent layout params and is not attached.
        return ViewDataBinding.<AfterDenyActivityBinding>inflateInternal(inflater, R.layout.after_deny_activity, null, false, component);
    }

    public static AfterDenyActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AfterDenyActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from after_deny_activity; the cast
        // assumes that layout.
        return (AfterDenyActivityBinding)bind(component, view, R.layout.after_deny_activity);
    }
}
