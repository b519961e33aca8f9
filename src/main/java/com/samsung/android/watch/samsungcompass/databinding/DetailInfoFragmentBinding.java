/*
 * Gives typed access to the detail_info_fragment layout, exposing its swipe-to-dismiss container
 * and its list as final fields and carrying a CompassViewModel variable. Callers get an instance
 * through the static inflate or bind factories. Every factory ends in ViewDataBinding's own
 * inflation or binding for that layout id. Callers then pass a model to setViewModel, whose body
 * is in the concrete subclass.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel;

public abstract class DetailInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeDismissFrameLayout mainContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Backing field for the bindable viewModel variable. The subclass setter writes it and
   * getViewModel reads it; it stays null until a model is set.
   */
  @Bindable
  protected CompassViewModel mViewModel;

  /**
   * Receives views that the subclass has already found in the inflated hierarchy. They arrive in
   * the order the subclass passes them.
   */
  protected DetailInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeDismissFrameLayout mainContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CompassViewModel viewModel);

  @Nullable
  public CompassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only when root is non-null; otherwise the inflated root stays
    // detached.
    return ViewDataBinding.<DetailInfoFragmentBinding>inflateInternal(inflater, R.layout.detail_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DetailInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its XML layout parameters are not
    // built against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailInfoFragmentBinding>inflateInternal(inflater, R.layout.detail_info_fragment, null, false, component);
  }

  @NonNull
  public static DetailInfoFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated detail_info_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailInfoFragmentBinding)bind(component, view, R.layout.detail_info_fragment);
  }
}
