/*
 * Declares the typed handle for the use_current_location_legal_fragment layout: final references
 * to its buttons, checkbox, text views and containers, plus two bindable slots for a
 * UseCurrentLocationLegalFragment and a UseCurrentLocationLegalViewModel. inflate and bind resolve
 * the layout through ViewDataBinding and return the subclass. Callers then supply the two objects
 * with setView and setViewModel. In the implementation, the fragment receives the clicks of
 * button, cancelButton and okButton.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalViewModel;

public abstract class UseCurrentLocationLegalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeText;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout checkboxContainer;

  /**
   * The layout root; the implementation takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final SwipeDismissFrameLayout mainContainer;

  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final ConstraintLayout useCurrentLocationContainer;

  @NonNull
  public final TextView useCurrentLocationDescription;

  @NonNull
  public final TextView useCurrentLocationTitle;

  /**
   * The target of the three button clicks; it is null until setView is called.
   */
  @Bindable
  protected UseCurrentLocationLegalFragment mView;

  /**
   * Kept for getViewModel; the implementation stores it without scheduling a rebind.
   */
  @Bindable
  protected UseCurrentLocationLegalViewModel mViewModel;

  protected UseCurrentLocationLegalFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreeText, Button button, ImageButton cancelButton,
      AppCompatCheckBox checkbox, ConstraintLayout checkboxContainer,
      SwipeDismissFrameLayout mainContainer, ImageButton okButton,
      ConstraintLayout useCurrentLocationContainer, TextView useCurrentLocationDescription,
      TextView useCurrentLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeText = agreeText;
    this.button = button;
    this.cancelButton = cancelButton;
    this.checkbox = checkbox;
    this.checkboxContainer = checkboxContainer;
    this.mainContainer = mainContainer;
    this.okButton = okButton;
    this.useCurrentLocationContainer = useCurrentLocationContainer;
    this.useCurrentLocationDescription = useCurrentLocationDescription;
    this.useCurrentLocationTitle = useCurrentLocationTitle;
  }

  /**
   * The implementation stores the fragment and requests a rebind; the click listeners read it when
   * a tap happens.
   */
  public abstract void setView(@Nullable UseCurrentLocationLegalFragment view);

  /**
   * Returns the fragment passed to setView, not an Android View, and returns null before that
   * call.
   */
  @Nullable
  public UseCurrentLocationLegalFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable UseCurrentLocationLegalViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it has not been called.
   */
  @Nullable
  public UseCurrentLocationLegalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root supplies the layout params, and attachToRoot decides
   * whether the result is added to it.
   */
  @NonNull
  public static UseCurrentLocationLegalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UseCurrentLocationLegalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UseCurrentLocationLegalFragmentBinding>inflateInternal(inflater, R.layout.use_current_location_legal_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must insert the returned root
   * itself.
   */
  @NonNull
  public static UseCurrentLocationLegalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UseCurrentLocationLegalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UseCurrentLocationLegalFragmentBinding>inflateInternal(inflater, R.layout.use_current_location_legal_fragment, null, false, component);
  }

  /**
   * Wraps an existing inflated view of this layout instead of inflating a new one.
   */
  public static UseCurrentLocationLegalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UseCurrentLocationLegalFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UseCurrentLocationLegalFragmentBinding)bind(component, view, R.layout.use_current_location_legal_fragment);
  }
}
