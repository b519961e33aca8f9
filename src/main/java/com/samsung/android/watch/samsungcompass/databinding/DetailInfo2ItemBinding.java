/*
 * Declares the abstract binding for the detail_info2_item layout, holding one final reference per
 * labelled child view plus two bindable variables: a DetailInfo2ndPageViewHolder and a
 * CompassViewModel. Callers obtain an instance through the static inflate or bind factories, which
 * route through ViewDataBinding using R.layout.detail_info2_item, so the concrete subclass is
 * chosen by the data binding runtime rather than by the caller. After creation, callers pass the
 * two variables through the abstract setters, which the subclass implements, and read them back
 * through the plain getters.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel;
import com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder;

public abstract class DetailInfo2ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final TextView altitudeUnit;

  @NonNull
  public final TextView altitudeValue;

  @NonNull
  public final ConstraintLayout altitudeValueContainer;

  @NonNull
  public final Space bottomPadding;

  @NonNull
  public final Button calibrationButton;

  @NonNull
  public final View detailDivider;

  @NonNull
  public final View detailGettingLocation;

  @NonNull
  public final ConstraintLayout detailInfo2Container;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationUnavailable;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView pressure;

  @NonNull
  public final TextView pressureUnit;

  @NonNull
  public final TextView pressureValue;

  @NonNull
  public final ConstraintLayout pressureValueContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final ImageView ttsAddressHighlight;

  @NonNull
  public final ImageView ttsAltitudeHighlight;

  @NonNull
  public final ImageView ttsLatLonHighlight;

  @NonNull
  public final ImageView ttsPressureHighlight;

  @NonNull
  public final ImageView ttsUpdatedHighlight;

  @NonNull
  public final ConstraintLayout updatedContainer;

  @NonNull
  public final TextView updatedDate;

  @NonNull
  public final Space variableLayoutBottomPadding;

  @NonNull
  public final ConstraintLayout viewAfterUpdate;

  @NonNull
  public final ConstraintLayout viewBeforeUpdate;

  /**
   * Stored by the subclass's setView; getView returns it, so it is null until something assigns
   * it.
   */
  @Bindable
  protected DetailInfo2ndPageViewHolder mView;

  /**
   * Stored by the subclass's setViewModel and read back by getViewModel; it is null until
   * assigned.
   */
  @Bindable
  protected CompassViewModel mViewModel;

  /**
   * Takes every child view as a separate argument in a fixed order, so a caller must pass them in
   * exactly this sequence; swapping two arguments of the same type, such as two TextViews,
   * compiles but wires the wrong view to the field.
   */
  protected DetailInfo2ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView altitude, TextView altitudeUnit, TextView altitudeValue,
      ConstraintLayout altitudeValueContainer, Space bottomPadding, Button calibrationButton,
      View detailDivider, View detailGettingLocation, ConstraintLayout detailInfo2Container,
      TextView latitude, Button locationButton, ImageView locationIcon, TextView locationUnavailable,
      TextView longitude, TextView pressure, TextView pressureUnit, TextView pressureValue,
      ConstraintLayout pressureValueContainer, ProgressBar progressBar, ImageView refreshIcon,
      Button settingsButton, ImageView ttsAddressHighlight, ImageView ttsAltitudeHighlight,
      ImageView ttsLatLonHighlight, ImageView ttsPressureHighlight, ImageView ttsUpdatedHighlight,
      ConstraintLayout updatedContainer, TextView updatedDate, Space variableLayoutBottomPadding,
      ConstraintLayout viewAfterUpdate, ConstraintLayout viewBeforeUpdate) {
    // The binding component, root view and count of observed local fields go to ViewDataBinding
    // first, because Java requires the superclass constructor to run before any of the final
    // fields below can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so this is the only place it can be set; it keeps whatever reference
    // the caller passed.
    this.address = address;
    this.altitude = altitude;
    this.altitudeUnit = altitudeUnit;
    this.altitudeValue = altitudeValue;
    this.altitudeValueContainer = altitudeValueContainer;
    this.bottomPadding = bottomPadding;
    this.calibrationButton = calibrationButton;
    this.detailDivider = detailDivider;
    this.detailGettingLocation = detailGettingLocation;
    this.detailInfo2Container = detailInfo2Container;
    this.latitude = latitude;
    this.locationButton = locationButton;
    this.locationIcon = locationIcon;
    this.locationUnavailable = locationUnavailable;
    this.longitude = longitude;
    this.pressure = pressure;
    this.pressureUnit = pressureUnit;
    this.pressureValue = pressureValue;
    this.pressureValueContainer = pressureValueContainer;
    this.progressBar = progressBar;
    this.refreshIcon = refreshIcon;
    this.settingsButton = settingsButton;
    this.ttsAddressHighlight = ttsAddressHighlight;
    this.ttsAltitudeHighlight = ttsAltitudeHighlight;
    this.ttsLatLonHighlight = ttsLatLonHighlight;
    this.ttsPressureHighlight = ttsPressureHighlight;
    this.ttsUpdatedHighlight = ttsUpdatedHighlight;
    this.updatedContainer = updatedContainer;
    this.updatedDate = updatedDate;
    this.variableLayoutBottomPadding = variableLayoutBottomPadding;
    this.viewAfterUpdate = viewAfterUpdate;
    this.viewBeforeUpdate = viewBeforeUpdate;
  }

  /**
   * Abstract, so the subclass defines how the holder is stored and whether setting it triggers a
   * rebind.
   */
  public abstract void setView(@Nullable DetailInfo2ndPageViewHolder view);

  @Nullable
  public DetailInfo2ndPageViewHolder getView() {
    return mView;
  }

  /**
   * Abstract like setView; the concrete subclass decides what happens when the view model changes.
   */
  public abstract void setViewModel(@Nullable CompassViewModel viewModel);

  @Nullable
  public CompassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailInfo2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, so this form behaves the same as passing
    // that component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfo2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and attachToRoot false, so it stays detached and no
    // parent layout parameters are applied; the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<DetailInfo2ItemBinding>inflateInternal(inflater, R.layout.detail_info2_item, null, false, component);
  }

  @NonNull
  public static DetailInfo2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the four-argument form with the same root and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfo2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated layout is added to root. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DetailInfo2ItemBinding>inflateInternal(inflater, R.layout.detail_info2_item, root, attachToRoot, component);
  }

  @NonNull
  public static DetailInfo2ItemBinding bind(@NonNull View view) {
    // Uses the default component and binds to an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailInfo2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base ViewDataBinding type. The
    // layout id tells the runtime which binding class to build for the view.
    return (DetailInfo2ItemBinding)bind(component, view, R.layout.detail_info2_item);
  }
}
