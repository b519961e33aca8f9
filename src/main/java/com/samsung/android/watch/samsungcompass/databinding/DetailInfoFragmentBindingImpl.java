/*
 * Concrete binding for detail_info_fragment. It finds the root container and the list by slot in
 * the inflated hierarchy, then schedules one initial binding pass. The layout binds no
 * expressions, so the dirty flags only record whether a pass is pending, and executeBindings just
 * clears them.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;

public class DetailInfoFragmentBindingImpl extends DetailInfoFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The list has an id but no binding expression, so it is found by id and placed in slot 1.
    // Slot 0 is the tagged root container.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public DetailInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two view slots, one for the root container and one for the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DetailInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots, because nothing in this layout watches the view model.
    super(bindingComponent, root, 0
        , (androidx.wear.widget.SwipeDismissFrameLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Clears the marker tag that the layout leaves on the root container once the container has
    // been found.
    this.mainContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, one above the single variable bit 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel ViewModel) {
    // Only stores the model. No dirty bit is set and no rebind is requested, since no binding
    // expression reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change is ever accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
    flag mapping end*/
}
