/*
 * Holds typed references to the views of the use_current_location_legal_text_fragment layout: a
 * button, a description text, a SwipeDismissFrameLayout root container and a ConstraintLayout text
 * container. It also holds the bindable fragment variable that the layout's click handling reads.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The bind
 * overloads wrap a view that is already inflated in the same way. The concrete subclass supplies
 * setView and the rebinding logic.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalTextFragment;

public abstract class UseCurrentLocationLegalTextFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  /**
   * Bindable variable that the subclass reads when a click arrives; it stays null until setView is
   * called, and getView returns it as is.
   */
  @Bindable
  protected UseCurrentLocationLegalTextFragment mView;

  @NonNull
  public final SwipeDismissFrameLayout mainContainer;

  @NonNull
  public final ConstraintLayout textContainer;

  /**
   * The views arrive already looked up from the inflated hierarchy; localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected UseCurrentLocationLegalTextFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, TextView description,
      SwipeDismissFrameLayout mainContainer, ConstraintLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.description = description;
    this.mainContainer = mainContainer;
    this.textContainer = textContainer;
  }

  public abstract void setView(@Nullable UseCurrentLocationLegalTextFragment view);

  @Nullable
  public UseCurrentLocationLegalTextFragment getView() {
    return mView;
  }

  @NonNull
  public static UseCurrentLocationLegalTextFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag are handed through to inflation together with the layout id, as
    // with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UseCurrentLocationLegalTextFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UseCurrentLocationLegalTextFragmentBinding>inflateInternal(inflater, R.layout.use_current_location_legal_text_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UseCurrentLocationLegalTextFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UseCurrentLocationLegalTextFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<UseCurrentLocationLegalTextFragmentBinding>inflateInternal(inflater, R.layout.use_current_location_legal_text_fragment, null, false, component);
  }

  public static UseCurrentLocationLegalTextFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UseCurrentLocationLegalTextFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (UseCurrentLocationLegalTextFragmentBinding)bind(component, view, R.layout.use_current_location_legal_text_fragment);
  }
}
