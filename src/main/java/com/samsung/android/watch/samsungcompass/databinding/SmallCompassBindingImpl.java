/*
 * Keeps the small compass background rotated to the bearing held by a CompassViewModel. Setting
 * the model, a change in its bearing LiveData, or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-reads the bearing, re-registers the LiveData observer and passes the previous and the new
 * bearing to DetailInfo1stPageViewHolder.setRotation. mOldBearing carries the last applied bearing
 * from one pass to the next.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;

public class SmallCompassBindingImpl extends SmallCompassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array that mapBindings fills; slots 0 and 1 are
     * not listed here because they are located by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.small_compass_bg, 2);
        sViewsWithIds.put(R.id.top_needle_guide_line, 3);
        sViewsWithIds.put(R.id.inner_circle_guide_line, 4);
        sViewsWithIds.put(R.id.bottom_needle_guide_line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    private float mOldBearing;

    public SmallCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 and 1 hold the tagged root and inner ConstraintLayout, and 2 to 5 hold the
        // ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SmallCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the bearing LiveData that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        // Once mapBindings has resolved the views, their tags are cleared; setRootTag then tags
        // the root with this binding.
        this.compassFragment.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the current bearing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and replaces the all-ones starting value; because
                // executeBindings tests 0x7, any one of the three bits triggers the full update.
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
        // Only BR.viewModel is known here; any other id returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed, so the next pass calls getBearing on the new instance
            // and moves the observer to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the bearing LiveData registered in executeBindings; no other slot
                // exists, so every other id reports no change.
                return onChangeViewModelGetBearing((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetBearing(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelGetBearing, int fieldId) {
        // Only a whole-value change (BR._all) marks the bearing dirty; returning true asks the
        // base class to schedule a rebind.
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
            // The bits are copied and zeroed in a single locked step, so a change that arrives
            // during this pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelGetBearingGetValueUnboxed = 0f;
        com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelGetBearing = null;
        java.lang.Float viewModelGetBearingGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null ? viewModel.getBearing() : null
                    viewModelGetBearing = (viewModel != null) ? viewModel.getBearing() : null;
                    // Registering slot 0 even when the value is null drops the observer on a
                    // previous model's LiveData and attaches it to the current one.
                    updateLiveDataRegistration(0, viewModelGetBearing);


                    // read viewModel.getBearing().getValue()
                    viewModelGetBearingGetValue = (viewModelGetBearing != null) ? viewModelGetBearing.getValue() : null;
                    // A null model, a null LiveData or a null value all unbox to 0f.
                    viewModelGetBearingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetBearingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives the bearing from before this pass and then the new one; with mOldBearing at
            // 350 and a new value of 10, the call gets 350 and 10.
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo1stPageViewHolder.setRotation(this.smallCompassBg, mOldBearing, viewModelGetBearingGetValueUnboxed);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Updated only after setRotation, so the next pass starts from the value just applied.
            mOldBearing = viewModelGetBearingGetValueUnboxed;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bearing
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
