/*
 * Declares the typed handle for the bottom needle layout: four final view references for the
 * needle image, its inner container, a guideline and the outer container, each set once by the
 * constructor. The static inflate and bind overloads are the ways to get an instance. The shorter
 * overloads fill in the default binding component and forward to the versions that call
 * ViewDataBinding with the compass_bottom_needle layout id.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.R;

public abstract class CompassBottomNeedleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomNeedle;

  @NonNull
  public final ConstraintLayout bottomNeedleContainer;

  @NonNull
  public final Guideline bottomNeedleGuideLine;

  @NonNull
  public final ConstraintLayout needleContainer;

  /**
   * The local field count tells the base class how many observable fields it may track; subclasses
   * pass the views already cast from the mapped array.
   */
  protected CompassBottomNeedleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomNeedle, ConstraintLayout bottomNeedleContainer,
      Guideline bottomNeedleGuideLine, ConstraintLayout needleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNeedle = bottomNeedle;
    this.bottomNeedleContainer = bottomNeedleContainer;
    this.bottomNeedleGuideLine = bottomNeedleGuideLine;
    this.needleContainer = needleContainer;
  }

  @NonNull
  public static CompassBottomNeedleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompassBottomNeedleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompassBottomNeedleBinding>inflateInternal(inflater, R.layout.compass_bottom_needle, root, attachToRoot, component);
  }

  @NonNull
  public static CompassBottomNeedleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params apply and the
    // caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompassBottomNeedleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompassBottomNeedleBinding>inflateInternal(inflater, R.layout.compass_bottom_needle, null, false, component);
  }

  public static CompassBottomNeedleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompassBottomNeedleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from compass_bottom_needle instead of inflating a new one.
    return (CompassBottomNeedleBinding)bind(component, view, R.layout.compass_bottom_needle);
  }
}
