/*
 * Gives typed access to the full_toast_popup layout: one TextView plus two bindable variables. The
 * variables are the PopupActivity hosting the popup and the PopupViewModel supplying its message.
 * The static inflate and bind factories all resolve to ViewDataBinding's inflation or binding for
 * that layout id, and the shorter forms supply the default component. The variable setters are
 * abstract; the concrete subclass implements them and decides which ones trigger a rebind.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.popup.PopupActivity;
import com.samsung.android.watch.samsungcompass.common.popup.PopupViewModel;

public abstract class FullToastPopupBinding extends ViewDataBinding {
  /**
   * The message view, which the subclass fills from the view model's popup text.
   */
  @NonNull
  public final TextView text;

  /**
   * Host activity variable, null until setView is called. getView returns this field, not a
   * widget; the root widget comes from getRoot.
   */
  @Bindable
  protected PopupActivity mView;

  /**
   * Supplies the message text, null until setViewModel is called.
   */
  @Bindable
  protected PopupViewModel mViewModel;

  protected FullToastPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setView(@Nullable PopupActivity view);

  @Nullable
  public PopupActivity getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable PopupViewModel viewModel);

  @Nullable
  public PopupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FullToastPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullToastPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot matters only when root is non-null.
    return ViewDataBinding.<FullToastPopupBinding>inflateInternal(inflater, R.layout.full_toast_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FullToastPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullToastPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FullToastPopupBinding>inflateInternal(inflater, R.layout.full_toast_popup, null, false, component);
  }

  @NonNull
  public static FullToastPopupBinding bind(@NonNull View view) {
    // The view must be the root of a full_toast_popup layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullToastPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FullToastPopupBinding)bind(component, view, R.layout.full_toast_popup);
  }
}
