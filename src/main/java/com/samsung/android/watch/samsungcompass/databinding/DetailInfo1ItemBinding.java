/*
 * Declares the binding type for the detail_info1_item layout, which nests six included layouts. It
 * keeps each included layout's own binding together with the ConstraintLayout that holds it, plus
 * the root and two more containers. It also holds two bindable variables, a
 * DetailInfo1stPageViewHolder and a CompassViewModel, whose setters the subclass implements so
 * that they mark the binding dirty. The constructor registers every nested binding as contained by
 * this one. The static helpers inflate or bind the layout through the library, using either the
 * default component or a given one.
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
import com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel;
import com.samsung.android.watch.samsungcompass.main.compass.DetailInfo1stPageViewHolder;

public abstract class DetailInfo1ItemBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom needle layout, whose views sit inside
   * compassBottomNeedleContainer.
   */
  @NonNull
  public final CompassBottomNeedleBinding compassBottomNeedle;

  @NonNull
  public final ConstraintLayout compassBottomNeedleContainer;

  @NonNull
  public final ConstraintLayout compassContainer;

  @NonNull
  public final CompassDetailInfoBinding compassDetail;

  @NonNull
  public final ConstraintLayout compassDetailContainer;

  @NonNull
  public final CompassMainBinding compassMain;

  @NonNull
  public final ConstraintLayout compassMainContainer;

  @NonNull
  public final CompassTextBinding compassText;

  @NonNull
  public final ConstraintLayout compassTextContainer;

  @NonNull
  public final CompassTopNeedleBinding compassTopNeedle;

  @NonNull
  public final ConstraintLayout compassTopNeedleContainer;

  /**
   * Root container of the layout, placed at slot 0 by the subclass's mapping.
   */
  @NonNull
  public final ConstraintLayout detailFragment;

  @NonNull
  public final ConstraintLayout needleContainer;

  @NonNull
  public final SmallCompassBinding smallCompass;

  @NonNull
  public final ConstraintLayout smallCompassContainer;

  @Bindable
  protected DetailInfo1stPageViewHolder mView;

  /**
   * The subclass passes this down to four of the nested bindings during its bind pass.
   */
  @Bindable
  protected CompassViewModel mViewModel;

  protected DetailInfo1ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassBottomNeedleBinding compassBottomNeedle,
      ConstraintLayout compassBottomNeedleContainer, ConstraintLayout compassContainer,
      CompassDetailInfoBinding compassDetail, ConstraintLayout compassDetailContainer,
      CompassMainBinding compassMain, ConstraintLayout compassMainContainer,
      CompassTextBinding compassText, ConstraintLayout compassTextContainer,
      CompassTopNeedleBinding compassTopNeedle, ConstraintLayout compassTopNeedleContainer,
      ConstraintLayout detailFragment, ConstraintLayout needleContainer,
      SmallCompassBinding smallCompass, ConstraintLayout smallCompassContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassBottomNeedle = compassBottomNeedle;
    // setContainedBinding makes this binding the container of the child, so the child's rebind
    // requests are routed through this binding rather than scheduled on their own.
    setContainedBinding(this.compassBottomNeedle);
    this.compassBottomNeedleContainer = compassBottomNeedleContainer;
    this.compassContainer = compassContainer;
    this.compassDetail = compassDetail;
    setContainedBinding(this.compassDetail);
    this.compassDetailContainer = compassDetailContainer;
    this.compassMain = compassMain;
    setContainedBinding(this.compassMain);
    this.compassMainContainer = compassMainContainer;
    this.compassText = compassText;
    setContainedBinding(this.compassText);
    this.compassTextContainer = compassTextContainer;
    this.compassTopNeedle = compassTopNeedle;
    setContainedBinding(this.compassTopNeedle);
    this.compassTopNeedleContainer = compassTopNeedleContainer;
    this.detailFragment = detailFragment;
    this.needleContainer = needleContainer;
    this.smallCompass = smallCompass;
    setContainedBinding(this.smallCompass);
    this.smallCompassContainer = smallCompassContainer;
  }

  /**
   * Implemented by the subclass to store the holder, set a dirty bit and request a rebind.
   */
  public abstract void setView(@Nullable DetailInfo1stPageViewHolder view);

  @Nullable
  public DetailInfo1stPageViewHolder getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable CompassViewModel viewModel);

  @Nullable
  public CompassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailInfo1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfo1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding; when attachToRoot is false, the parent is used
    // only for layout parameters.
    return ViewDataBinding.<DetailInfo1ItemBinding>inflateInternal(inflater, R.layout.detail_info1_item, root, attachToRoot, component);
  }

  @NonNull
  public static DetailInfo1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfo1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no layout parameters from a container until the caller adds
    // it somewhere.
    return ViewDataBinding.<DetailInfo1ItemBinding>inflateInternal(inflater, R.layout.detail_info1_item, null, false, component);
  }

  public static DetailInfo1ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailInfo1ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated; the cast turns the library's generic
    // result back into this type.
    return (DetailInfo1ItemBinding)bind(component, view, R.layout.detail_info1_item);
  }
}
