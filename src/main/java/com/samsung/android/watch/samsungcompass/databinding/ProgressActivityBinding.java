/*
 * Holds typed references to the progress layout's two guidelines, its main container and its
 * progress bar, plus the ProgressActivity and ProgressViewModel variables. It also offers static
 * factories that inflate or bind R.layout.progress_activity. Each factory without a component
 * argument forwards to its counterpart with DataBindingUtil.getDefaultComponent(), and those
 * counterparts call the library's inflateInternal or bind with this layout id. Subclasses supply
 * the setters that decide whether a new variable reaches the views.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.popup.ProgressActivity;
import com.samsung.android.watch.samsungcompass.common.popup.ProgressViewModel;

public abstract class ProgressActivityBinding extends ViewDataBinding {
  @NonNull
  public final Guideline descriptionGuideline;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline progressGuideline;

  @Bindable
  protected ProgressActivity mView;

  @Bindable
  protected ProgressViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the view arguments
   * arrive already cast from the mapped array.
   */
  protected ProgressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline descriptionGuideline, ConstraintLayout mainContainer, ProgressBar progressBar,
      Guideline progressGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionGuideline = descriptionGuideline;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.progressGuideline = progressGuideline;
  }

  public abstract void setView(@Nullable ProgressActivity view);

  @Nullable
  public ProgressActivity getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable ProgressViewModel viewModel);

  @Nullable
  public ProgressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the usual LayoutInflater rule: when true the inflated view is added to
    // root, and when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressActivityBinding>inflateInternal(inflater, R.layout.progress_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is attached nowhere and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ProgressActivityBinding>inflateInternal(inflater, R.layout.progress_activity, null, false, component);
  }

  public static ProgressActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a progress_activity layout, since bind resolves
    // the binding by that layout id.
    return (ProgressActivityBinding)bind(component, view, R.layout.progress_activity);
  }
}
