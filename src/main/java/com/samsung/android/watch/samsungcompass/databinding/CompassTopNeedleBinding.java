/*
 * Declares the binding type for the compass_top_needle layout. It exposes the layout's two
 * containers, needle image and guideline as final fields. It also offers static inflate and bind
 * helpers, each ending in the library's inflateInternal or bind with that layout id. The concrete
 * subclass supplies the already found views through the protected constructor.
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

public abstract class CompassTopNeedleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout needleContainer;

  @NonNull
  public final ImageView topNeedle;

  @NonNull
  public final ConstraintLayout topNeedleContainer;

  @NonNull
  public final Guideline topNeedleGuideLine;

  /**
   * _localFieldCount is handed to the base class to size its observer slots, and the four views
   * arrive already found by the subclass.
   */
  protected CompassTopNeedleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout needleContainer, ImageView topNeedle, ConstraintLayout topNeedleContainer,
      Guideline topNeedleGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.needleContainer = needleContainer;
    this.topNeedle = topNeedle;
    this.topNeedleContainer = topNeedleContainer;
    this.topNeedleGuideLine = topNeedleGuideLine;
  }

  @NonNull
  public static CompassTopNeedleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, and the new view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompassTopNeedleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompassTopNeedleBinding>inflateInternal(inflater, R.layout.compass_top_needle, root, attachToRoot, component);
  }

  @NonNull
  public static CompassTopNeedleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompassTopNeedleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached anywhere, so
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<CompassTopNeedleBinding>inflateInternal(inflater, R.layout.compass_top_needle, null, false, component);
  }

  public static CompassTopNeedleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompassTopNeedleBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding for a view of this layout that is already inflated, instead of inflating a
    // new one.
    return (CompassTopNeedleBinding)bind(component, view, R.layout.compass_top_needle);
  }
}
