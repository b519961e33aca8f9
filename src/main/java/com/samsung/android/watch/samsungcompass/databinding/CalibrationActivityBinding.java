/*
 * Binding for the calibration_activity layout. It gives typed access to a description text, a
 * Lottie illustration, its guideline and the main container, plus two bindable variables: the
 * CalibrationActivity as view and a CalibrationViewModel. A subclass implements the abstract
 * setters, and the getters read the protected fields it writes. Every inflate and bind overload
 * reaches ViewDataBinding with R.layout.calibration_activity; the shorter ones pass
 * DataBindingUtil's default component.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.main.CalibrationActivity;
import com.samsung.android.watch.samsungcompass.main.CalibrationViewModel;

public abstract class CalibrationActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;

    @NonNull
    public final LottieAnimationView illustration;

    /**
     * A Guideline positions other views inside the ConstraintLayout and draws nothing itself.
     */
    @NonNull
    public final Guideline illustrationGuideLine;

    @NonNull
    public final ConstraintLayout mainContainer;

    @Bindable
    protected CalibrationActivity mView;

    @Bindable
    protected CalibrationViewModel mViewModel;

    protected CalibrationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView description, LottieAnimationView illustration, Guideline illustrationGuideLine,
        ConstraintLayout mainContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.illustration = illustration;
        this.illustrationGuideLine = illustrationGuideLine;
        this.mainContainer = mainContainer;
    }

    /**
     * Implemented by the subclass, which writes mView for getView to return.
     */
    public abstract void setView(@Nullable CalibrationActivity view);

    @Nullable
    public CalibrationActivity getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable CalibrationViewModel viewModel);

    @Nullable
    public CalibrationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CalibrationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalibrationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CalibrationActivityBinding>inflateInternal(inflater, R.layout.calibration_activity, root, attachToRoot, component);
    }

    @NonNull
    public static CalibrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalibrationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view gets no parent layout params and is not attached.
        return ViewDataBinding.<CalibrationActivityBinding>inflateInternal(inflater, R.layout.calibration_activity, null, false, component);
    }

    public static CalibrationActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalibrationActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from calibration_activity.
        return (CalibrationActivityBinding)bind(component, view, R.layout.calibration_activity);
    }
}
