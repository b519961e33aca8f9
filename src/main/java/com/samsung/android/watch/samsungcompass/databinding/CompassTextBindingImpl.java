/*
 * Binds the compass_text layout to a CompassViewModel by observing the model's bearing LiveData
 * and writing that bearing into two text views. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits. When the
 * bearing, the view model or a full invalidation is pending, it re-reads the bearing, moves the
 * observer to the current LiveData and updates both views. The view holder variable is stored but
 * executeBindings never reads it.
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

public class CompassTextBindingImpl extends CompassTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_bg, 3);
        sViewsWithIds.put(R.id.direction_text_guideline, 4);
        sViewsWithIds.put(R.id.bearing_text_guideline, 5);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public CompassTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array: the root sits at 0, mboundView1 at 1, and the
        // three id-only views at 3 to 5 as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CompassTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 asks the base class for one observable slot, and slot 0 is used for the bearing
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.bearingText.setTag(null);
        this.compassDetailText.setTag(null);
        // mboundView1 has no public field in the parent type, so it is kept here for
        // executeBindings to write to.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single full-invalidation bit 0x8 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone is inside the 0xd mask and forces
                // every binding step.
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
        // Returns false for any id other than the two variables, so the caller can tell the value
        // was not taken; a value of the wrong type throws ClassCastException at the cast.
        if (BR.view == variableId) {
            setView((com.samsung.android.watch.samsungcompass.main.compass.DetailInfo1stPageViewHolder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.samsung.android.watch.samsungcompass.main.compass.DetailInfo1stPageViewHolder View) {
        // Only stores the holder: no dirty bit is set and no rebind is requested, since
        // executeBindings does not use it.
        this.mView = View;
    }

    @Override
    public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed, so the next pass re-reads its bearing
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bearing LiveData registered in executeBindings; any other slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetBearing((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetBearing(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelGetBearing, int fieldId) {
        // Only a whole-object change counts: it sets bit 0x1, and returning true makes the base
        // class request a rebind.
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
        // Taking and clearing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float viewModelGetBearingGetValue = 0f;
        float viewModelGetBearingGetValueUnboxed = 0f;
        com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelGetBearing = null;
        java.lang.String viewModelGetBearingGetValueInt = null;

        // 0xd combines bearing changed (0x1), view model changed (0x4) and full invalidation
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getBearing()
                    viewModelGetBearing = viewModel.getBearing();
                }
            // Points slot 0's observer at the current LiveData and drops any earlier one; with no
            // view model, the slot is left unobserved.
            updateLiveDataRegistration(0, viewModelGetBearing);


                if (viewModelGetBearing != null) {
                    // read viewModel.getBearing().getValue()
                    viewModelGetBearingGetValue = viewModelGetBearing.getValue();
                }


                // a missing bearing is read as 0
                viewModelGetBearingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetBearingGetValue);
                // whole degrees of the bearing
                viewModelGetBearingGetValueInt = java.lang.Integer.toString((int) viewModelGetBearingGetValueUnboxed);
        }
        // The same mask guards the writes, so both views get values computed in this pass. For
        // example, 359.8f shows "359" in bearingText because the int cast truncates, and a null
        // value shows "0".
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bearingText, viewModelGetBearingGetValueInt);
            // mboundView1 gets the unboxed float rather than the string, and what it displays is
            // decided by CompassFragment.setBearingText.
            com.samsung.android.watch.samsungcompass.main.compass.CompassFragment.setBearingText(this.mboundView1, viewModelGetBearingGetValueUnboxed);
        }
    }
    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
