/*
 * Connects the notice screen's single button to UseCurrentLocationLegalExtendFragment. The
 * constructor creates one click listener with source id 1, and the first executeBindings after
 * invalidateAll sets it on the button. Clicks come back through _internalCallbackOnClick, which
 * reads mView at that moment and calls clickOkay on it. Because mView is read on every click, a
 * later setView changes the target without the listener being installed again.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;

public class UseCurrentLocationLegalExtendFragmentBindingImpl extends UseCurrentLocationLegalExtendFragmentBinding implements com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only notice_container and description are looked up by id; slots 0 and 1 are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notice_container, 2);
        sViewsWithIds.put(R.id.description, 3);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public UseCurrentLocationLegalExtendFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root container, 1 is the button, and 2 and 3 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UseCurrentLocationLegalExtendFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so the local field count is 0 and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.wear.widget.SwipeDismissFrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.button.setTag(null);
        this.mainContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener(this, 1);
        // Sets the 0x2 bit, so the first executeBindings installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings acts on.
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
        // Any id other than BR.view returns false.
        if (BR.view == variableId) {
            setView((com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalExtendFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalExtendFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 does not install the listener again, because executeBindings checks only 0x2
            // and the click path reads mView directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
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
        com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalExtendFragment view = mView;

        if ((dirtyFlags & 0x2L) != 0) {

            // The same final listener instance is set again after each invalidateAll.
            this.button.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalExtendFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // A click that comes before setView, or after setView(null), does nothing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




            view.clickOkay();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
