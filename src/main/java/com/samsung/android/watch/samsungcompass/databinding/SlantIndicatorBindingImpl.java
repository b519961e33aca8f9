/*
 * Moves two guidelines of the slant indicator layout to follow a CompassViewModel's pitch and roll
 * LiveData. setViewModel and the two change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then re-reads only the affected LiveData, unboxes each Float to a float
 * and hands it to CompassFragment's static guideline setters. Pitch is watched in slot 0 and
 * drives the horizontal guideline; roll is watched in slot 1 and drives the vertical one.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;

public class SlantIndicatorBindingImpl extends SlantIndicatorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two images have id entries, at 3 and 4. The root takes 0, and the guidelines at
        // 1 (vertical) and 2 (horizontal) are found by their binding tags, giving five slots.
        sViewsWithIds.put(R.id.slant_bg, 3);
        sViewsWithIds.put(R.id.slant_indicator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SlantIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SlantIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: one for pitch and one for roll.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.horizontalGuideline.setTag(null);
        // The root ConstraintLayout is kept in a private field because the base class has none for
        // it; its tag is cleared like the guidelines'.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verticalGuideline.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x8, which falls inside both the 0xd and 0xe masks, so the first
        // pass reads and places both guidelines.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model re-reads and re-registers both pitch
            // and roll.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (pitch) sets bit 0x1 and slot 1 (roll) sets bit 0x2; only a BR._all notice
        // counts, and any other field id or slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetPitch((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelGetRoll((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetPitch(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelGetPitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetRoll(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelGetRoll, int fieldId) {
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
            // Snapshotting and clearing under the lock keeps changes that arrive during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelGetPitch = null;
        // These 0f defaults are what the guidelines receive when there is no view model or no
        // LiveData.
        float viewModelGetPitchGetValueUnboxed = 0f;
        float viewModelGetRollGetValueUnboxed = 0f;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelGetRoll = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers pitch, the view model and full invalidation. Example: only roll changes,
            // so flags are 0x2. Then 0x2 & 0xd is 0, so pitch is neither re-read nor reapplied,
            // while 0x2 & 0xe is nonzero, so roll is.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.pitch : null
                    viewModelGetPitch = (((viewModel) != null) ? viewModel.getPitch() : null);

                    // Registering here, or passing null to drop the old registration, keeps slot 0
                    // tied to the current view model's pitch.
                    updateLiveDataRegistration(0, viewModelGetPitch);


                if (viewModelGetPitch != null) {
                    // read viewModel.pitch.getValue()
                    java.lang.Float viewModelGetPitchGetValue = viewModelGetPitch.getValue();
                    // read safeUnbox(viewModel.pitch.getValue())
                    viewModelGetPitchGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetPitchGetValue);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel != null ? viewModel.roll : null
                    viewModelGetRoll = (((viewModel) != null) ? viewModel.getRoll() : null);

                    updateLiveDataRegistration(1, viewModelGetRoll);


                if (viewModelGetRoll != null) {
                    // read viewModel.roll.getValue()
                    java.lang.Float viewModelGetRollGetValue = viewModelGetRoll.getValue();
                    // read safeUnbox(viewModel.roll.getValue())
                    viewModelGetRollGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetRollGetValue);
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The unboxed pitch moves the horizontal guideline, and below, the unboxed roll moves
            // the vertical one, both through static CompassFragment helpers.
            com.samsung.android.watch.samsungcompass.main.compass.CompassFragment.setHorizontalGuidelinePosition(this.horizontalGuideline, viewModelGetPitchGetValueUnboxed);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.samsung.android.watch.samsungcompass.main.compass.CompassFragment.setVerticalGuidelinePosition(this.verticalGuideline, viewModelGetRollGetValueUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pitch
        flag 1 (0x2L): viewModel.roll
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
