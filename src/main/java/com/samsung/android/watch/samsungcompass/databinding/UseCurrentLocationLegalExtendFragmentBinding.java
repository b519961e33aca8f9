/*
 * Declares the typed handle for the use_current_location_legal_extend_fragment layout: final
 * references to its button, description text, swipe-dismiss container and notice container, plus a
 * bindable UseCurrentLocationLegalExtendFragment slot. Instances come from inflate or bind, which
 * resolve that layout through ViewDataBinding. The fragment is then passed in with setView, which
 * the subclass implements and which routes the button's click to it.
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
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalExtendFragment;

public abstract class UseCurrentLocationLegalExtendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final SwipeDismissFrameLayout mainContainer;

  @NonNull
  public final ConstraintLayout noticeContainer;

  /**
   * Holds the fragment that receives the button's click; it is null until setView is called.
   */
  @Bindable
  protected UseCurrentLocationLegalExtendFragment mView;

  protected UseCurrentLocationLegalExtendFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, TextView description,
      SwipeDismissFrameLayout mainContainer, ConstraintLayout noticeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.description = description;
    this.mainContainer = mainContainer;
    this.noticeContainer = noticeContainer;
  }

  /**
   * Abstract here; the implementation stores the fragment and schedules a rebind.
   */
  public abstract void setView(@Nullable UseCurrentLocationLegalExtendFragment view);

  /**
   * Returns the fragment last passed to setView, not an Android View, and returns null before that
   * call.
   */
  @Nullable
  public UseCurrentLocationLegalExtendFragment getView() {
    return mView;
  }

  /**
   * Uses the default binding component; root provides the layout params, and attachToRoot decides
   * whether the result is added to it.
   */
  @NonNull
  public static UseCurrentLocationLegalExtendFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UseCurrentLocationLegalExtendFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<UseCurrentLocationLegalExtendFragmentBinding>inflateInternal(inflater, R.layout.use_current_location_legal_extend_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so the caller must place the returned root itself.
   */
  @NonNull
  public static UseCurrentLocationLegalExtendFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UseCurrentLocationLegalExtendFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UseCurrentLocationLegalExtendFragmentBinding>inflateInternal(inflater, R.layout.use_current_location_legal_extend_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout rather than inflating a new one.
   */
  public static UseCurrentLocationLegalExtendFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UseCurrentLocationLegalExtendFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UseCurrentLocationLegalExtendFragmentBinding)bind(component, view, R.layout.use_current_location_legal_extend_fragment);
  }
}
