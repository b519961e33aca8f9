/*
 * Rotates the compass background by the view model's bearing and hands the view model on to the
 * nested slant-indicator binding. Bits in mDirtyFlags, set under this object's lock by the setter
 * and change callbacks, choose which steps executeBindings runs. The bearing LiveData is observed
 * as local field 1. Each time it changes, CompassFragment.setRotation receives both the bearing
 * from the previous pass, kept in mOldBearing, and the new one. setView only stores its argument
 * and starts no rebind.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;

public class CompassMainBindingImpl extends CompassMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is mainContainer, 1 is compass_bg (found by id), 2 is the included
        // slant_indicator, and 3 is the guideline (found by id).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"slant_indicator"},
            new int[] {2},
            new int[] {R.layout.slant_indicator});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compass_bg, 1);
        sViewsWithIds.put(R.id.swipe_up_assist_image_guideline, 3);
    }
    // bearing applied in the previous binding pass, start angle for setRotation
    private float mOldBearing;

    public CompassMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 4-slot array from the view tree before the private constructor casts the
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CompassMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the slant layout (0) and the bearing LiveData (1), matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.samsung.android.watch.samsungcompass.databinding.SlantIndicatorBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.mainContainer.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass rotates the background and passes the view
        // model down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Both masks in executeBindings (0x1a and 0x18)
                // contain it.
                mDirtyFlags = 0x10L;
        }
        slantLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slantLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setView(@Nullable com.samsung.android.watch.samsungcompass.main.compass.DetailInfo1stPageViewHolder View) {
        // Stores only: no dirty bit, no notification, no rebind. No step in executeBindings reads
        // mView.
        this.mView = View;
    }
    public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in both 0x1a and 0x18. A new view model re-reads the bearing and is passed
            // to the slant layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        slantLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slant binding and 1 is the bearing LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeSlantLayout((com.samsung.android.watch.samsungcompass.databinding.SlantIndicatorBinding) object, fieldId);
            case 1 :
                return onChangeViewModelGetBearing((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSlantLayout(com.samsung.android.watch.samsungcompass.databinding.SlantIndicatorBinding SlantLayout, int fieldId) {
        // Only a whole-object change sets the slantLayout bit. 0x1 is in no mask here, so the
        // slant binding's own executeBindingsOn call does its work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetBearing(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelGetBearing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 falls in 0x1a. Each new bearing re-runs the rotation step.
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
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step, so changes made during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelBearing = null;
        float viewModelBearingGetValue = 0.0f;
        com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel viewModel = mViewModel;

        // 0x1a = bearing (0x2) | viewModel (0x8) | full refresh (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.bearing
                    viewModelBearing = viewModel.getBearing();
                }
                // Observes the current bearing LiveData as local field 1. With null, nothing is
                // observed in that slot.
                updateLiveDataRegistration(1, viewModelBearing);


                // safeUnbox turns a null Float into 0.0f. A missing view model also leaves the
                // default 0.0f.
                if (viewModelBearing != null) {
                    // read viewModel.bearing.getValue()
                    viewModelBearingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBearing.getValue());
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the previous and the new angle. For example, a last bearing of 30 and a new
            // one of 45 gives setRotation(compassBg, 30f, 45f).
            com.samsung.android.watch.samsungcompass.main.compass.CompassFragment.setRotation(this.compassBg, mOldBearing, viewModelBearingGetValue);
        }
        // 0x18: the slant layout gets the view model only when it is replaced or on a full
        // refresh, not on every bearing change.
        if ((dirtyFlags & 0x18L) != 0) {

            this.slantLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Saved after the rotation call, so that call still sees the old angle. In the example
            // above, mOldBearing becomes 45 and is the start angle next time.
            mOldBearing = viewModelBearingGetValue;
        }
        // The nested slant binding runs after it has received the view model in this pass.
        executeBindingsOn(slantLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slantLayout
        flag 1 (0x2L): viewModel.bearing
        flag 3 (0x8L): viewModel
    flag mapping end*/
}
