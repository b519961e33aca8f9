/*
 * Gives typed access to the popup_with_text_button layout: a popup container holding a title area
 * with its title, a body text and a single text button. Two bindable variables travel with it, the
 * hosting PopupActivity and the PopupViewModel. Their setters are abstract and left to the
 * concrete subclass, which decides which changes trigger a rebind. The static inflate and bind
 * factories all end in ViewDataBinding's inflation or binding for that layout id, and the short
 * forms supply the default component.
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

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.popup.PopupActivity;
import com.samsung.android.watch.samsungcompass.common.popup.PopupViewModel;

public abstract class PopupWithTextButtonBinding extends ViewDataBinding {
  /**
   * The popup's only button. Unlike the two-button layout, it is a text Button rather than an
   * ImageButton.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout popupFragment;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Container around the title view.
   */
  @NonNull
  public final ConstraintLayout titleArea;

  /**
   * Host activity variable, null until set. getView returns this field, not a widget; the root
   * widget comes from getRoot.
   */
  @Bindable
  protected PopupActivity mView;

  /**
   * Supplies the popup content, null until setViewModel is called.
   */
  @Bindable
  protected PopupViewModel mViewModel;

  /**
   * The five views must be passed in the order of the fields they fill.
   */
  protected PopupWithTextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout popupFragment, TextView text, TextView title,
      ConstraintLayout titleArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.popupFragment = popupFragment;
    this.text = text;
    this.title = title;
    this.titleArea = titleArea;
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
  public static PopupWithTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWithTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only when root is non-null.
    return ViewDataBinding.<PopupWithTextButtonBinding>inflateInternal(inflater, R.layout.popup_with_text_button, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWithTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and its XML layout parameters are
    // not built against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWithTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWithTextButtonBinding>inflateInternal(inflater, R.layout.popup_with_text_button, null, false, component);
  }

  @NonNull
  public static PopupWithTextButtonBinding bind(@NonNull View view) {
    // The view must be the root of a popup_with_text_button layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWithTextButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the binding built for this layout id must be a subclass
    // of it.
    return (PopupWithTextButtonBinding)bind(component, view, R.layout.popup_with_text_button);
  }
}
