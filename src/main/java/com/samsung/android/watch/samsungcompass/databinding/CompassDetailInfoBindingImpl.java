/*
 * Keeps the detail info views in step with a CompassViewModel through three LiveData sources:
 * slant, bearing and a spoken bearing. Each source, a new model and invalidateAll each own one bit
 * in mDirtyFlags. onFieldChange sets a source's bit when it changes. executeBindings then takes
 * the bits, re-reads and re-registers only the matching sources, and pushes their values into the
 * views through DetailInfo1stPageViewHolder or the content description.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel;
import com.samsung.android.watch.samsungcompass.main.compass.DetailInfo1stPageViewHolder;

public class CompassDetailInfoBindingImpl extends CompassDetailInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without expressions are listed; slot 0 is the root and slots 1 to 4 are the views
     * with expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.direction_text_guideline, 5);
        sViewsWithIds.put(R.id.bearing_text_guideline, 6);
        sViewsWithIds.put(R.id.direction_container, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 slant, 0x2 bearing, 0x4 spoken bearing, 0x8 model replaced, 0x10 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public CompassDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CompassDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed LiveData slots, 0 to 2, shared by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (Guideline) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[5]
            , (ImageView) bindings[1]
            );
        this.bearing.setTag(null);
        this.detailSlant.setTag(null);
        this.direction.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ttsSmallCompassView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((CompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so the next pass re-registers every LiveData from the new
            // model in place of the old model's sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0, 1 and 2 are slant,
        // bearing and spoken bearing; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetSlant((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetBearing((MutableLiveData<Float>) object, fieldId);
            case 2 :
                return onChangeViewModelGetTtsBearing((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetSlant(MutableLiveData<String> ViewModelGetSlant, int fieldId) {
        // Only a whole-object change counts; returning true makes the base schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetBearing(MutableLiveData<Float> ViewModelGetBearing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetTtsBearing(MutableLiveData<String> ViewModelGetTtsBearing, int fieldId) {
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
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGetSlantGetValue = null;
        MutableLiveData<String> viewModelGetSlant = null;
        float viewModelGetBearingGetValueUnboxed = 0f;
        String viewModelGetTtsBearingGetValue = null;
        CompassViewModel viewModel = mViewModel;
        MutableLiveData<Float> viewModelGetBearing = null;
        MutableLiveData<String> viewModelGetTtsBearing = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers slant, model and invalidate. Example: a bearing-only change leaves
            // dirtyFlags at 0x2, so 0x2 & 0x19 and 0x2 & 0x1c are both 0 and only the bearing and
            // direction texts are set.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSlant()
                        viewModelGetSlant = viewModel.getSlant();
                    }
                    // Runs even when the model is null, so the slot stops observing the previous
                    // source.
                    updateLiveDataRegistration(0, viewModelGetSlant);


                    if (viewModelGetSlant != null) {
                        // read viewModel.getSlant().getValue()
                        viewModelGetSlantGetValue = viewModelGetSlant.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBearing()
                        viewModelGetBearing = viewModel.getBearing();
                    }
                    updateLiveDataRegistration(1, viewModelGetBearing);


                    if (viewModelGetBearing != null) {
                        // read viewModel.getBearing().getValue()
                        viewModelGetBearingGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelGetBearing.getValue());
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTtsBearing()
                        viewModelGetTtsBearing = viewModel.getTtsBearing();
                    }
                    updateLiveDataRegistration(2, viewModelGetTtsBearing);


                    if (viewModelGetTtsBearing != null) {
                        // read viewModel.getTtsBearing().getValue()
                        viewModelGetTtsBearingGetValue = viewModelGetTtsBearing.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both texts come from the one bearing value, so they change together.
            DetailInfo1stPageViewHolder.setBearingText(this.bearing, viewModelGetBearingGetValueUnboxed);
            DetailInfo1stPageViewHolder.setDirectionText(this.direction, viewModelGetBearingGetValueUnboxed);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when the model, its slant source or the source's value is missing.
            DetailInfo1stPageViewHolder.setSlant(this.detailSlant, viewModelGetSlantGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ttsSmallCompassView.setContentDescription(viewModelGetTtsBearingGetValue);
            }
        }
    }
}
