/*
 * Declares the typed handle for the small_compass layout: public final references to the
 * background view, the container and three guidelines, plus a bindable CompassViewModel slot.
 * Callers get an instance through inflate or bind, which resolve R.layout.small_compass through
 * ViewDataBinding and return the concrete subclass. The view model is then supplied with
 * setViewModel, which the subclass implements.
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

public abstract class SmallCompassBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomNeedleGuideLine;

  @NonNull
  public final ConstraintLayout compassFragment;

  @NonNull
  public final Guideline innerCircleGuideLine;

  /**
   * The background view that SmallCompassBindingImpl rotates to the view model's bearing.
   */
  @NonNull
  public final View smallCompassBg;

  @NonNull
  public final Guideline topNeedleGuideLine;

  /**
   * Set only through setViewModel, and getViewModel returns it as is, so it stays null until a
   * model is supplied.
   */
  @Bindable
  protected CompassViewModel mViewModel;

  protected SmallCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Guideline bottomNeedleGuideLine, ConstraintLayout compassFragment,
                                Guideline innerCircleGuideLine, View smallCompassBg, Guideline topNeedleGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNeedleGuideLine = bottomNeedleGuideLine;
    this.compassFragment = compassFragment;
    this.innerCircleGuideLine = innerCircleGuideLine;
    this.smallCompassBg = smallCompassBg;
    this.topNeedleGuideLine = topNeedleGuideLine;
  }

  /**
   * Abstract here; the implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CompassViewModel viewModel);

  @Nullable
  public CompassViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Parent-aware inflate using the default binding component: root supplies the layout params, and
   * attachToRoot decides whether the inflated tree is also added to it.
   */
  @NonNull
  public static SmallCompassBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallCompassBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmallCompassBinding>inflateInternal(inflater, R.layout.small_compass, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static SmallCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmallCompassBinding>inflateInternal(inflater, R.layout.small_compass, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static SmallCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallCompassBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmallCompassBinding)bind(component, view, R.layout.small_compass);
  }
}
