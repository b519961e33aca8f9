/*
 * Implements the legal text binding: it finds the four views by index, keeps a bit set of pending
 * work, and wires the button to call clickOkay on the bound fragment. Construction marks a full
 * bind and setView marks the variable bit, and both ask for a rebind. executeBindings then takes
 * and clears the bits under the object lock. Clicks go through an OnClickListener that calls back
 * into _internalCallbackOnClick, which reads the fragment at click time, so a fragment set after
 * the first bind still receives clicks.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalTextFragment;

public class UseCurrentLocationLegalTextFragmentBindingImpl extends UseCurrentLocationLegalTextFragmentBinding implements com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 2 and 3 in the bindings array are the views found by id; index 0 is the root
        // container and index 1 the button, neither of which is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 2);
        sViewsWithIds.put(R.id.description, 3);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Bit 0x1 marks a changed view variable and bit 0x2 a full rebind; the constructor's
     * invalidateAll replaces the starting value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public UseCurrentLocationLegalTextFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the layout, which the private constructor then
        // casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UseCurrentLocationLegalTextFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.wear.widget.SwipeDismissFrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tags on the button and root so the views no longer carry the layout's binding
        // markers; setRootTag then marks the root as belonging to this binding.
        this.button.setTag(null);
        this.mainContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 bit is dropped; executeBindings only
                // acts on 0x2 in any case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller knows the variable is not part of
        // this layout.
        if (BR.view == variableId) {
            setView((com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalTextFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalTextFragment View) {
        this.mView = View;
        synchronized(this) {
            // Example: after construction the flags are 0x2; setting a fragment before the first
            // bind makes them 0x3, and the next executeBindings handles both bits at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalTextFragment view = mView;
        // Only the full-rebind bit installs the listener; a change of the view variable alone
        // needs no view update, because the click handler reads mView when it fires.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalTextFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;


        // A null fragment makes the click do nothing instead of throwing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




            view.clickOkay();
        }
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
