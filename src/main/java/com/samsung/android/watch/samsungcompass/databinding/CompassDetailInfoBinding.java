/*
 * Declares the typed handle for the detail info layout, which shows bearing, direction and slant
 * text plus a small compass image. Subclasses receive the seven views already cast. They keep the
 * bound CompassViewModel in mViewModel, which setViewModel updates and getViewModel reads back.
 * The static inflate and bind overloads forward with the default binding component to
 * ViewDataBinding using the compass_detail_info layout id.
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

public abstract class CompassDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView bearing;

  @NonNull
  public final Guideline bearingTextGuideline;

  @NonNull
  public final TextView detailSlant;

  @NonNull
  public final TextView direction;

  @NonNull
  public final ConstraintLayout directionContainer;

  @NonNull
  public final Guideline directionTextGuideline;

  @NonNull
  public final ImageView ttsSmallCompassView;

  /**
   * Bindable, so a change notified under BR.viewModel refers to this field; null until a model is
   * set.
   */
  @Bindable
  protected CompassViewModel mViewModel;

  protected CompassDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bearing, Guideline bearingTextGuideline, TextView detailSlant, TextView direction,
      ConstraintLayout directionContainer, Guideline directionTextGuideline,
      ImageView ttsSmallCompassView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bearing = bearing;
    this.bearingTextGuideline = bearingTextGuideline;
    this.detailSlant = detailSlant;
    this.direction = direction;
    this.directionContainer = directionContainer;
    this.directionTextGuideline = directionTextGuideline;
    this.ttsSmallCompassView = ttsSmallCompassView;
  }

  /**
   * In the implementation, setting the model also marks it dirty and requests a rebind, so all
   * three texts refresh from the new model.
   */
  public abstract void setViewModel(@Nullable CompassViewModel viewModel);

  @Nullable
  public CompassViewModel getViewModel() {
    // Returns whatever was last set, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static CompassDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompassDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompassDetailInfoBinding>inflateInternal(inflater, R.layout.compass_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static CompassDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompassDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<CompassDetailInfoBinding>inflateInternal(inflater, R.layout.compass_detail_info, null, false, component);
  }

  public static CompassDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompassDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from compass_detail_info rather than inflating one.
    return (CompassDetailInfoBinding)bind(component, view, R.layout.compass_detail_info);
  }
}
