/*
 * Concrete binding for popup_with_2buttons. It fills the title and body from the view model's
 * LiveData and routes the two button clicks to the hosting activity. Setting either variable marks
 * a dirty bit and requests a rebind. executeBindings reads the title and text LiveData and
 * registers them in observable slots 0 and 1, so later changes return through onFieldChange. It
 * then updates only the views whose inputs changed. Clicks pass through two listener objects
 * carrying source ids 1 and 2; these call _internalCallbackOnClick, which forwards to the
 * activity.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.common.popup.PopupViewModel;

public class PopupWith2buttonsBindingImpl extends PopupWith2buttonsBinding implements com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // listeners
  private final View.OnClickListener mCallback10;
  /**
   * Listener with source id 1, attached to the cancel button. mCallback10 carries id 2 for the OK
   * button.
   */
  private final View.OnClickListener mCallback9;

  public PopupWith2buttonsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six view slots: popup container 0, title area 1, title 2, body text 3, cancel 4, OK 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PopupWith2buttonsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: 0 for the title LiveData and 1 for the text LiveData.
    super(bindingComponent, root, 2
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.cancelButton.setTag(null);
    this.okButton.setTag(null);
    this.popupFragment.setTag(null);
    this.text.setTag(null);
    this.title.setTag(null);
    this.titleArea.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener(this, 2);
    mCallback9 = new com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit, above title 0x1, text 0x2, view 0x4 and viewModel 0x8. Only
        // this bit attaches the click listeners.
        mDirtyFlags = 0x10L;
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
    this.mView = View;
    synchronized(this) {
      // None of the masks in executeBindings include 0x4, so this pass updates no views. The click
      // handlers read mView directly when a button is pressed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.view);
    super.requestRebind();
  }

  public void setViewModel(@Nullable PopupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the view model as changed so both the title and the text are reread.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot ids match the updateLiveDataRegistration calls: 0 for the title, 1 for the text.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGetPopupTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelGetPopupText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGetPopupTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPopupTitle, int fieldId) {
    // Only BR._all, the id a LiveData change reports, is handled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGetPopupText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPopupText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the flags under the lock, so flags set during this pass wait
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.samsung.android.watch.samsungcompass.common.popup.PopupActivity view = mView;
    com.samsung.android.watch.samsungcompass.common.popup.PopupViewModel viewModel = mViewModel;
    java.lang.String viewModelGetPopupTitleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPopupTitle = null;
    java.lang.String viewModelGetPopupTextGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPopupText = null;

    // 0x1b covers title 0x1, text 0x2, viewModel 0x8 and full rebind 0x10, the union of the two
    // inner masks.
    if ((dirtyFlags & 0x1bL) != 0) {


        // 0x19 means the title changed, the model changed or a full rebind is due. For example, a
        // title LiveData update sets 0x1, so this branch runs and the 0x1a branch does not,
        // leaving the text as it was.
        if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPopupTitle()
                        viewModelGetPopupTitle = viewModel.getPopupTitle();
                    }
                // Replaces the title observer in slot 0. Passing null, when there is no model,
                // removes it.
                updateLiveDataRegistration(0, viewModelGetPopupTitle);


                if (viewModelGetPopupTitle != null) {
                    // read viewModel.getPopupTitle().getValue()
                    viewModelGetPopupTitleGetValue = viewModelGetPopupTitle.getValue();
                }
        }
        // 0x1a means the text changed, the model changed or a full rebind is due.
        if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPopupText()
                        viewModelGetPopupText = viewModel.getPopupText();
                    }
                // Replaces the text observer in slot 1, or removes it when there is no model.
                updateLiveDataRegistration(1, viewModelGetPopupText);


                if (viewModelGetPopupText != null) {
                    // read viewModel.getPopupText().getValue()
                    viewModelGetPopupTextGetValue = viewModelGetPopupText.getValue();
                }
        }
    }
    // Listeners are attached only on a full rebind, so changing view or viewModel does not
    // reattach them.
    if ((dirtyFlags & 0x10L) != 0) {

        this.cancelButton.setOnClickListener(mCallback9);
        this.okButton.setOnClickListener(mCallback10);
    }
    // The body text gravity and the title area visibility both depend on the title string, so they
    // are refreshed together with the title.
    if ((dirtyFlags & 0x19L) != 0) {

        com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.updatePopupTextGravity(this.text, viewModelGetPopupTitleGetValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetPopupTitleGetValue);
        com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.updateTitleVisibility(this.titleArea, viewModelGetPopupTitleGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // When both are dirty, this runs after the gravity update above. A null model leaves the
        // body text null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelGetPopupTextGetValue);
    }
  }
  // Dispatches button clicks by listener source id: 1 cancel, 2 confirm
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // mView is read at click time, so a later setView takes effect without a rebind. With no
        // host set, the click does nothing.
        com.samsung.android.watch.samsungcompass.common.popup.PopupActivity view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {



            view.onCancelButtonClicked();
        }
        break;
      }
      case 2: {
        // Applies the same null guard for the OK button, which calls onConfirmButtonClicked
        // instead.
        com.samsung.android.watch.samsungcompass.common.popup.PopupActivity view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {



            view.onConfirmButtonClicked();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getPopupTitle()
      flag 1 (0x2L): viewModel.getPopupText()
      flag 2 (0x4L): view
      flag 3 (0x8L): viewModel
    flag mapping end*/
}
