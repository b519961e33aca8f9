/*
 * Declares the typed handle for the compass screen layout, which nests five bindings (bottom
 * needle, main, text, top needle and a small compass item) beside four plain containers. The
 * constructor stores each reference and links each nested binding to this one, so the nested
 * bindings' rebind requests go through this binding. It exposes the fragment and its
 * CompassViewModel as bindable variables whose setters subclasses provide. The static inflate and
 * bind overloads forward with the default binding component to ViewDataBinding using the
 * compass_fragment layout id.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.main.compass.CompassFragment;
import com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel;

public abstract class CompassFragmentBinding extends ViewDataBinding {
  /**
   * Included layouts are held as their own bindings, so their views are reached through these
   * fields.
   */
  @NonNull
  public final CompassBottomNeedleBinding compassBottomNeedle;

  @NonNull
  public final ConstraintLayout compassFragment;

  @NonNull
  public final CompassMainBinding compassMain;

  @NonNull
  public final CompassTextBinding compassText;

  @NonNull
  public final CompassTopNeedleBinding compassTopNeedle;

  @NonNull
  public final ConstraintLayout detailInfo;

  @NonNull
  public final ConstraintLayout detailSmallCompassContainer;

  @NonNull
  public final ConstraintLayout needleContainer;

  @NonNull
  public final DetailInfo1ItemBinding smallCompass;

  @Bindable
  protected CompassFragment mView;

  @Bindable
  protected CompassViewModel mViewModel;

  protected CompassFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassBottomNeedleBinding compassBottomNeedle, ConstraintLayout compassFragment,
      CompassMainBinding compassMain, CompassTextBinding compassText,
      CompassTopNeedleBinding compassTopNeedle, ConstraintLayout detailInfo,
      ConstraintLayout detailSmallCompassContainer, ConstraintLayout needleContainer,
      DetailInfo1ItemBinding smallCompass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassBottomNeedle = compassBottomNeedle;
    // Once contained, the included binding's requestRebind passes the request to this binding
    // instead of scheduling its own pass.
    setContainedBinding(this.compassBottomNeedle);
    // Plain containers need no linking; only the five included bindings are registered.
    this.compassFragment = compassFragment;
    this.compassMain = compassMain;
    setContainedBinding(this.compassMain);
    this.compassText = compassText;
    setContainedBinding(this.compassText);
    this.compassTopNeedle = compassTopNeedle;
    setContainedBinding(this.compassTopNeedle);
    this.detailInfo = detailInfo;
    this.detailSmallCompassContainer = detailSmallCompassContainer;
    this.needleContainer = needleContainer;
    this.smallCompass = smallCompass;
    setContainedBinding(this.smallCompass);
  }

  /**
   * Subclasses store the fragment in mView; getView returns it, or null if never set.
   */
  public abstract void setView(@Nullable CompassFragment view);

  public abstract void setViewModel(@Nullable CompassViewModel viewModel);

  @Nullable
  public CompassFragment getView() {
    // Returns the fragment stored through setView, not the binding's root view.
    return mView;
  }

  @Nullable
  public CompassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CompassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompassFragmentBinding>inflateInternal(inflater, R.layout.compass_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CompassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root view itself.
    return ViewDataBinding.<CompassFragmentBinding>inflateInternal(inflater, R.layout.compass_fragment, null, false, component);
  }

  public static CompassFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompassFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from compass_fragment instead of inflating a new one.
    return (CompassFragmentBinding)bind(component, view, R.layout.compass_fragment);
  }
}
