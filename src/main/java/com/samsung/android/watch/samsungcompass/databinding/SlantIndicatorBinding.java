/*
 * Exposes the slant indicator layout's horizontal and vertical guidelines and its two images, plus
 * a CompassViewModel variable, and provides static factories for R.layout.slant_indicator. The
 * subclass positions the guidelines from the view model's pitch and roll, so callers set the view
 * model and the layout follows it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to inflateInternal or bind with this layout
 * id.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel;

public abstract class SlantIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageView slantBg;

  @NonNull
  public final ImageView slantIndicator;

  @NonNull
  public final Guideline verticalGuideline;

  @Bindable
  protected CompassViewModel mViewModel;

  protected SlantIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline horizontalGuideline, ImageView slantBg, ImageView slantIndicator,
      Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalGuideline = horizontalGuideline;
    this.slantBg = slantBg;
    this.slantIndicator = slantIndicator;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Implementations decide how a new view model reaches the views; getViewModel only returns the
   * stored field.
   */
  public abstract void setViewModel(@Nullable CompassViewModel viewModel);

  @Nullable
  public CompassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SlantIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlantIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlantIndicatorBinding>inflateInternal(inflater, R.layout.slant_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static SlantIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlantIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root is inflated unattached.
    return ViewDataBinding.<SlantIndicatorBinding>inflateInternal(inflater, R.layout.slant_indicator, null, false, component);
  }

  public static SlantIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlantIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a slant_indicator layout.
    return (SlantIndicatorBinding)bind(component, view, R.layout.slant_indicator);
  }
}
