/*
 * Routes the three button clicks of the legal-notice screen to UseCurrentLocationLegalFragment.
 * The constructor creates three click listeners with source ids 1 to 3, and the first
 * executeBindings after invalidateAll installs them on button, cancelButton and okButton. On a
 * click, _internalCallbackOnClick picks the method by source id (1 clickContinue, 2 clickCancel, 3
 * clickOkay) and calls it on the current mView, skipping the call when no fragment is set. The
 * view model is only stored.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;

public class UseCurrentLocationLegalFragmentBindingImpl extends UseCurrentLocationLegalFragmentBinding implements com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids for the views found by id, in slots 4 to 9; slots 0 to 3 hold the tagged root and the
     * three buttons.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.use_current_location_container, 4);
        sViewsWithIds.put(R.id.use_current_location_title, 5);
        sViewsWithIds.put(R.id.use_current_location_description, 6);
        sViewsWithIds.put(R.id.checkbox_container, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
        sViewsWithIds.put(R.id.agree_text, 9);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public UseCurrentLocationLegalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 3 are the clickable buttons, and 4 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UseCurrentLocationLegalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the parent constructor's parameters, not slot order:
        // agreeText is slot 9 and button is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.wear.widget.SwipeDismissFrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.button.setTag(null);
        this.cancelButton.setTag(null);
        this.mainContainer.setTag(null);
        this.okButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests; it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x4L;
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
        // BR.view and BR.viewModel are accepted; any other id returns false.
        if (BR.view == variableId) {
            setView((com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings acts only on 0x4; the listeners read mView
            // when a tap happens, so the new fragment is used without installing them again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalViewModel ViewModel) {
        // Only stores the reference: nothing is marked dirty, no rebind is requested, and
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment view = mView;

        // This block runs after invalidateAll, not after setView.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback5);
            this.cancelButton.setOnClickListener(mCallback6);
            this.okButton.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull1 = false;
        com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment view1 = mView;
        com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment view2 = mView;
        // view != null
        boolean viewJavaLangObjectNull2 = false;



        // For example, a tap on cancelButton arrives with sourceId 2 and calls clickCancel; an id
        // outside 1 to 3 matches no case and has no effect.
        switch(sourceId) {
            case 3: {
                // view != null
                viewJavaLangObjectNull2 = (view2) != (null);
                // If no fragment is set, the tap does nothing; the same holds in the other two
                // branches.
                if (viewJavaLangObjectNull2) {




                    view2.clickOkay();
                }
                break;
            }
            case 1: {
                // view != null
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {




                    view.clickContinue();
                }
                break;
            }
            case 2: {
                // view != null
                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {




                    view1.clickCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
