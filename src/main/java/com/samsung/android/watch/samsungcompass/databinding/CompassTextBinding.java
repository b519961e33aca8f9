/*
 * Abstract binding for the compass_text layout. It exposes the bearing text, the centre image, the
 * container and two guidelines as final fields, and holds a CompassViewModel and a
 * DetailInfo1stPageViewHolder as bindable variables. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.compass_text. The overloads without a
 * component fill in DataBindingUtil's default component. A subclass implements the two setters and
 * decides what a new value updates.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel;
import com.samsung.android.watch.samsungcompass.main.compass.DetailInfo1stPageViewHolder;

/**
 * The getters only return the stored variables. Changing them goes through the abstract setters so
 * the subclass can mark work and rebind.
 */
public abstract class CompassTextBinding extends ViewDataBinding {

    /**
     * The text view for the bearing, positioned against bearingTextGuideline.
     */
    @NonNull
    public final TextView bearingText;
    @NonNull
    public final Guideline bearingTextGuideline;
    @NonNull
    public final ImageView centerBg;
    /**
     * The constraint container that holds the text, the centre image and both guidelines.
     */
    @NonNull
    public final ConstraintLayout compassDetailText;
    @NonNull
    public final Guideline directionTextGuideline;
    /**
     * Read through getView and written only by subclass setters.
     */
    @Bindable
    protected DetailInfo1stPageViewHolder mView;
    /**
     * Read through getViewModel, and passed in by the parent fragment binding during its binding
     * pass.
     */
    @Bindable
    protected CompassViewModel mViewModel;

    protected CompassTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bearingText,
            Guideline bearingTextGuideline, ImageView centerBg, ConstraintLayout compassDetailText,
            Guideline directionTextGuideline) {
        // _localFieldCount is the number of observed objects the subclass tracks. The views are
        // stored only after the superclass is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.bearingText = bearingText;
        this.bearingTextGuideline = bearingTextGuideline;
        this.centerBg = centerBg;
        this.compassDetailText = compassDetailText;
        this.directionTextGuideline = directionTextGuideline;
    }

    /**
     * With attachToRoot false, the inflated layout is not added to root, though root can still
     * supply layout parameters.
     */
    public static CompassTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CompassTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CompassTextBinding>inflateInternal(inflater, R.layout.compass_text, root, attachToRoot, component);
    }

    @NonNull
    public static CompassTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is never attached and is not sized by a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CompassTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CompassTextBinding>inflateInternal(inflater, R.layout.compass_text, null, false, component);
    }

    public static CompassTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompassTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from compass_text instead of inflating a new one.
        return (CompassTextBinding) bind(component, view, R.layout.compass_text);
    }

    @Nullable
    public DetailInfo1stPageViewHolder getView() {
        return mView;
    }

    @Nullable
    public CompassViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(@Nullable DetailInfo1stPageViewHolder View);

    public abstract void setViewModel(@Nullable CompassViewModel ViewModel);
}
