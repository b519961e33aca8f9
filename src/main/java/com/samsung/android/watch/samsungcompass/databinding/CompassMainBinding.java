/*
 * Abstract binding for the compass_main layout. It exposes four views as final fields plus a
 * nested slant-indicator binding, and holds a CompassViewModel and a DetailInfo1stPageViewHolder
 * as bindable variables. Each inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.compass_main; the overloads without a component use DataBindingUtil's default
 * component. A subclass supplies the setters and decides what a new variable value triggers.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * The getters return the stored variables. Writes go only through the abstract setters, so the
 * subclass controls dirty marking.
 */
public abstract class CompassMainBinding extends ViewDataBinding {

    @NonNull
    public final View compassBg;
    @NonNull
    public final ConstraintLayout mainContainer;
    /**
     * The binding of the included slant_indicator layout, not a plain view.
     */
    @NonNull
    public final SlantIndicatorBinding slantLayout;
    @NonNull
    public final Guideline swipeUpAssistImageGuideline;
    /**
     * Read through getView and written only by subclass setters.
     */
    @Bindable
    protected DetailInfo1stPageViewHolder mView;
    @Bindable
    protected CompassViewModel mViewModel;

    protected CompassMainBinding(Object _bindingComponent, View _root, int _localFieldCount, View compassBg,
            ConstraintLayout mainContainer, SlantIndicatorBinding slantLayout,
            Guideline swipeUpAssistImageGuideline) {
        // _localFieldCount is the number of observed objects the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.compassBg = compassBg;
        this.mainContainer = mainContainer;
        this.slantLayout = slantLayout;
        // Registers the slant indicator as a contained binding of this one.
        setContainedBinding(this.slantLayout);
        this.swipeUpAssistImageGuideline = swipeUpAssistImageGuideline;
    }

    /**
     * With attachToRoot false, the inflated root is not added to root.
     */
    public static CompassMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CompassMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CompassMainBinding>inflateInternal(inflater, R.layout.compass_main, root, attachToRoot, component);
    }

    @NonNull
    public static CompassMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is never attached and is not sized by a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CompassMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CompassMainBinding>inflateInternal(inflater, R.layout.compass_main, null, false, component);
    }

    public static CompassMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompassMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from compass_main instead of inflating a new one.
        return (CompassMainBinding) bind(component, view, R.layout.compass_main);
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
