/*
 * Keeps a popup layout's title, body text and button in step with a PopupViewModel, and sends
 * button clicks to a PopupActivity. The constructor maps the five views, builds the click callback
 * and marks everything dirty. After that, setters and LiveData change callbacks OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits and touches
 * only the views whose bits are set. Each of the three LiveData fields is observed through its own
 * numbered slot (0 button text, 1 title, 2 body text), and onFieldChange maps each slot back to a
 * flag bit.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.watch.samsungcompass.BR;

public class PopupWithTextButtonBindingImpl extends PopupWithTextButtonBinding implements com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PopupWithTextButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array by binding tags, since no id table is passed: 0 is
        // popupFragment (the root), 1 titleArea, 2 title, 3 text and 4 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupWithTextButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observable slot for each LiveData read in executeBindings, numbered 0
        // to 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.button.setTag(null);
        this.popupFragment.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        this.titleArea.setTag(null);
        setRootTag(root);
        // Made once with source id 1 and this binding as its listener, then attached to the button
        // only on a full rebind.
        mCallback1 = new com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones field initializer with 0x20, a bit present in every mask of
        // executeBindings, so the first pass sets all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x8 from setView, which no view update reads.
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

    @Override
    public void setView(@Nullable com.samsung.android.watch.samsungcompass.common.popup.PopupActivity View) {
        this.mView = View;
        synchronized(this) {
            // 0x8 lies outside the 0x37 mask, so a new view changes nothing on screen; it matters
            // only when the button is clicked, because the click handler reads mView at that
            // moment.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.common.popup.PopupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the 0x31, 0x32 and 0x34 masks, so a new view model re-reads and
            // re-registers all three LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 sets bit 0x1, slot
        // 1 sets 0x2 and slot 2 sets 0x4, while any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetPopupTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetPopupText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetButtonText, int fieldId) {
        // Only a whole-object notice (BR._all) marks the field dirty and returns true; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetPopupTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPopupTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetPopupText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPopupText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change that lands during the
            // view updates leaves fresh bits for another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetButtonTextGetValue = null;
        com.samsung.android.watch.samsungcompass.common.popup.PopupActivity view = mView;
        com.samsung.android.watch.samsungcompass.common.popup.PopupViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetButtonText = null;
        java.lang.String viewModelGetPopupTitleGetValue = null;
        java.lang.String viewModelGetPopupTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPopupText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPopupTitle = null;

        if ((dirtyFlags & 0x37L) != 0) {


            // Example: the button text LiveData emits and flags become 0x1. Both 0x1 & 0x37 and
            // 0x1 & 0x31 are nonzero, but 0x1 & 0x32 and 0x1 & 0x34 are zero, so only the button
            // text is read and set.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.buttonText : null
                    viewModelGetButtonText = (((viewModel) != null) ? viewModel.getButtonText() : null);

                    // With no view model this passes null, which drops any earlier registration in
                    // slot 0; otherwise later emissions come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelGetButtonText);


                // A missing view model or LiveData leaves the value null, and that null is what
                // setText receives.
                if (viewModelGetButtonText != null) {
                    // read viewModel.buttonText.getValue()
                    viewModelGetButtonTextGetValue = viewModelGetButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // read viewModel != null ? viewModel.popupTitle : null
                    viewModelGetPopupTitle = (((viewModel) != null) ? viewModel.getPopupTitle() : null);

                    updateLiveDataRegistration(1, viewModelGetPopupTitle);


                if (viewModelGetPopupTitle != null) {
                    // read viewModel.popupTitle.getValue()
                    viewModelGetPopupTitleGetValue = viewModelGetPopupTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel != null ? viewModel.popupText : null
                    viewModelGetPopupText = (((viewModel) != null) ? viewModel.getPopupText() : null);

                    updateLiveDataRegistration(2, viewModelGetPopupText);


                if (viewModelGetPopupText != null) {
                    // read viewModel.popupText.getValue()
                    viewModelGetPopupTextGetValue = viewModelGetPopupText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelGetButtonTextGetValue);
        }
        // mCallback1 never changes, so it is only set on the full-rebind bit.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The title value feeds three views: the body's gravity, the title text and
            // titleArea's visibility, each through a static PopupActivity helper.
            com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.updatePopupTextGravity(this.text, viewModelGetPopupTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetPopupTitleGetValue);
            com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.updateTitleVisibility(this.titleArea, viewModelGetPopupTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelGetPopupTextGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view != null
        boolean viewJavaLangObjectNull = false;
        com.samsung.android.watch.samsungcompass.common.popup.PopupActivity view = mView;



        // With no view set the click is ignored; sourceId is not consulted, since this binding has
        // only one callback.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.onConfirmButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonText
        flag 1 (0x2L): viewModel.popupTitle
        flag 2 (0x4L): viewModel.popupText
        flag 3 (0x8L): view
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
