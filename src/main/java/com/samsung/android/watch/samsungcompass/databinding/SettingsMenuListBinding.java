/*
 * Gives typed access to the settings menu list layout's swipe-to-dismiss container and its
 * wearable recycler view, and has no data variables. It also provides static factories for
 * R.layout.settings_menu_list. The factories without a component forward to their component-taking
 * overloads using DataBindingUtil.getDefaultComponent(). Those overloads either inflate through
 * inflateInternal or attach to an existing view through bind.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;
import androidx.wear.widget.WearableRecyclerView;

import com.samsung.android.watch.samsungcompass.R;

public abstract class SettingsMenuListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeDismissFrameLayout mainContainer;

  @NonNull
  public final WearableRecyclerView recyclerView;

  /**
   * The views are passed in already cast; the subclass takes them from the array built by
   * mapBindings.
   */
  protected SettingsMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeDismissFrameLayout mainContainer, WearableRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SettingsMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsMenuListBinding>inflateInternal(inflater, R.layout.settings_menu_list, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached anywhere.
    return ViewDataBinding.<SettingsMenuListBinding>inflateInternal(inflater, R.layout.settings_menu_list, null, false, component);
  }

  public static SettingsMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a settings_menu_list layout for the cast to hold.
    return (SettingsMenuListBinding)bind(component, view, R.layout.settings_menu_list);
  }
}
