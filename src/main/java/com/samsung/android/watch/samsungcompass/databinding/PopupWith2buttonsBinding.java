/*
 * Gives typed access to the popup_with_2buttons layout: a title area with a title, a body text,
 * and cancel and OK image buttons inside the popup container. It carries two bindable variables.
 * The hosting PopupActivity is the one the subclass calls when a button is pressed. The
 * PopupViewModel supplies the title and the body. Instances come from the static inflate and bind
 * factories, which all resolve to ViewDataBinding's handling of that layout id; the variable
 * setters are abstract and implemented in the subclass.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public abstract class PopupWith2buttonsBinding extends ViewDataBinding {
  /**
   * Cancel image button. The subclass attaches its click listener on a full binding pass.
   */
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageButton okButton;

  /**
   * Container of the whole popup, which the subclass maps as the layout root.
   */
  @NonNull
  public final ConstraintLayout popupFragment;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Wraps the title. The subclass shows or hides it based on the title value.
   */
  @NonNull
  public final ConstraintLayout titleArea;

  /**
   * Target of both button clicks. It is read when a button is pressed, so it may be set after
   * binding.
   */
  @Bindable
  protected PopupActivity mView;

  @Bindable
  protected PopupViewModel mViewModel;

  /**
   * View parameters arrive in field order, which differs from their slot order in the subclass.
   */
  protected PopupWith2buttonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelButton, ImageButton okButton, ConstraintLayout popupFragment,
      TextView text, TextView title, ConstraintLayout titleArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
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
  public static PopupWith2buttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWith2buttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only when root is non-null.
    return ViewDataBinding.<PopupWith2buttonsBinding>inflateInternal(inflater, R.layout.popup_with_2buttons, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWith2buttonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWith2buttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWith2buttonsBinding>inflateInternal(inflater, R.layout.popup_with_2buttons, null, false, component);
  }

  @NonNull
  public static PopupWith2buttonsBinding bind(@NonNull View view) {
    // The view must be the root of a popup_with_2buttons layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWith2buttonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupWith2buttonsBinding)bind(component, view, R.layout.popup_with_2buttons);
  }
}
