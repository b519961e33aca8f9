/*
 * Concrete binding for full_toast_popup that keeps the message TextView in step with the view
 * model's popup-text LiveData. setViewModel marks a dirty bit and requests a rebind.
 * executeBindings then reads getPopupText() and registers it in observable slot 0, so later value
 * changes come back through onFieldChange. It then writes the current value into the text view.
 * The bits in mDirtyFlags record which inputs changed between passes, and they are read and
 * cleared under the instance lock.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.BR;

public class FullToastPopupBindingImpl extends FullToastPopupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id; both are found through their layout tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FullToastPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two view slots: the root layout in slot 0 and the message in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FullToastPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for the popup-text LiveData.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tags once the views have been found.
    this.mboundView0.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit, above getPopupText() at 0x1, view at 0x2 and viewModel at
        // 0x4.
        mDirtyFlags = 0x8L;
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
    if (BR.view == variableId) {
      setView((com.samsung.android.watch.samsungcompass.common.popup.PopupActivity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.samsung.android.watch.samsungcompass.common.popup.PopupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable com.samsung.android.watch.samsungcompass.common.popup.PopupActivity View) {
    // Stores the host only. No rebind follows, because no expression in this layout reads it.
    this.mView = View;
  }

  public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.common.popup.PopupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the view model as changed so the next pass rereads its popup text.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the popup-text LiveData registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGetPopupText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGetPopupText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPopupText, int fieldId) {
    // A LiveData change arrives as BR._all. Any other field id is ignored and reported as
    // unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the flags under the lock, so a change flagged while this pass
      // runs is kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.samsung.android.watch.samsungcompass.common.popup.PopupViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPopupText = null;
    java.lang.String viewModelGetPopupTextGetValue = null;

    // 0xd is 0x1 | 0x4 | 0x8: the LiveData value, the view model or a full rebind. A change to
    // view alone (0x2) skips the text. For example, after setViewModel the flags hold 0x4, and 0x4
    // & 0xd is nonzero, so the text is reread.
    if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getPopupText()
                        viewModelGetPopupText = viewModel.getPopupText();
                    }
                // Replaces whatever LiveData slot 0 held before. Passing null, when there is no
                // model, removes the old observer.
                updateLiveDataRegistration(0, viewModelGetPopupText);


                if (viewModelGetPopupText != null) {
                    // read viewModel.getPopupText().getValue()
                    viewModelGetPopupTextGetValue = viewModelGetPopupText.getValue();
                }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // With no model or no value set, the text is set to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelGetPopupTextGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getPopupText()
      flag 1 (0x2L): view
      flag 2 (0x4L): viewModel
    flag mapping end*/
}
