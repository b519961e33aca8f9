/*
 * Binds the compass fragment's layout to a CompassFragment and a CompassViewModel, and drives six
 * nested bindings. Setters and change callbacks set bits in one dirty-flag word, always under this
 * object's lock. executeBindings takes and clears that word, passes the view model to four
 * children, sets a content description from the view model's ttsBearing string, attaches the click
 * listener on a full refresh, and then flushes every child. A click reaches
 * _internalCallbackOnClick, which calls the fragment's showDetailInfo if a fragment has been set.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each cover this binding and all six
 * children.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;

/**
 * Implements the callback listener interface so that the single OnClickListener built in the
 * constructor, with source id 1, reports its clicks back into this object.
 */
public class CompassFragmentBindingImpl extends CompassFragmentBinding implements com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots that mapBindings fills. Each setIncludes call names a parent slot, the
        // layouts included under it, and the slot each included binding lands in.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Layouts included under the root (slot 0) land in slots 6 and 9. The constructor casts
        // those same slots to CompassMainBinding and CompassTextBinding, so the indices here and
        // in the casts must change together.
        sIncludes.setIncludes(0, 
            new String[] {"compass_main", "compass_text"},
            new int[] {6, 9},
            new int[] {R.layout.compass_main,
                R.layout.compass_text});
        // The view in slot 3, later exposed as needleContainer, holds the top and bottom needle
        // layouts in slots 7 and 8.
        sIncludes.setIncludes(3, 
            new String[] {"compass_top_needle", "compass_bottom_needle"},
            new int[] {7, 8},
            new int[] {R.layout.compass_top_needle,
                R.layout.compass_bottom_needle});
        // The detail_info1_item include lands in slot 10, which the constructor passes on as the
        // small-compass DetailInfo1ItemBinding.
        sIncludes.setIncludes(4, 
            new String[] {"detail_info1_item"},
            new int[] {10},
            new int[] {R.layout.detail_info1_item});
        // The compass_detail_info include lands in slot 11. It is not one of the superclass's
        // fields, so this class keeps it as mboundView5 and forwards calls to it itself.
        sIncludes.setIncludes(5, 
            new String[] {"compass_detail_info"},
            new int[] {11},
            new int[] {R.layout.compass_detail_info});
        // Null means no view is looked up by id only. Every slot comes from the tagged views and
        // the includes above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The image whose click opens the detail info, through mCallback2.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * The nested detail-info binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings each forward to it explicitly.
     */
    @NonNull
    private final com.samsung.android.watch.samsungcompass.databinding.CompassDetailInfoBinding mboundView5;
    /**
     * One listener instance, created once and reused. It is attached only on a full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Maps the view tree into the 12-slot array before delegating, so the private constructor only
     * casts and stores.
     */
    public CompassFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CompassFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields. It matches cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.samsung.android.watch.samsungcompass.databinding.CompassBottomNeedleBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.samsung.android.watch.samsungcompass.databinding.CompassMainBinding) bindings[6]
            , (com.samsung.android.watch.samsungcompass.databinding.CompassTextBinding) bindings[9]
            , (com.samsung.android.watch.samsungcompass.databinding.CompassTopNeedleBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.samsung.android.watch.samsungcompass.databinding.DetailInfo1ItemBinding) bindings[10]
            );
        // Clears the tags on views now held in fields or the superclass. Only the root keeps a
        // tag, set by setRootTag.
        this.compassFragment.setTag(null);
        this.detailInfo.setTag(null);
        this.detailSmallCompassContainer.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.samsung.android.watch.samsungcompass.databinding.CompassDetailInfoBinding) bindings[11];
        // Registers the privately held include as a contained binding of this one.
        setContainedBinding(this.mboundView5);
        this.needleContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings runs every step, including
        // attaching the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is the full-refresh bit, and every mask in
                // executeBindings (0x190, 0x180, 0x100) contains it, so all steps run on the next
                // pass.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, so a full refresh also reaches the nested layouts.
        compassMain.invalidateAll();
        compassTopNeedle.invalidateAll();
        compassBottomNeedle.invalidateAll();
        compassText.invalidateAll();
        smallCompass.invalidateAll();
        mboundView5.invalidateAll();
        // Schedules the pass that will call executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here or any child has pending work. It returns at the
            // first hit, so the check order does not change the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (compassMain.hasPendingBindings()) {
            return true;
        }
        if (compassTopNeedle.hasPendingBindings()) {
            return true;
        }
        if (compassBottomNeedle.hasPendingBindings()) {
            return true;
        }
        if (compassText.hasPendingBindings()) {
            return true;
        }
        if (smallCompass.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id it does not know, so callers can tell the variable was not
        // applied. A value of the wrong type fails at the cast.
        if (BR.view == variableId) {
            setView((com.samsung.android.watch.samsungcompass.main.compass.CompassFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.samsung.android.watch.samsungcompass.main.compass.CompassFragment View) {
        this.mView = View;
        synchronized(this) {
            // No mask in executeBindings tests 0x40 alone, because the click callback reads mView
            // when the click happens. Setting the fragment therefore changes nothing until a
            // click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 falls in both 0x180 and 0x190. A new view model is pushed to the children, and
            // ttsBearing is re-read and re-observed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the children's LiveData observers follow the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        compassMain.setLifecycleOwner(lifecycleOwner);
        compassTopNeedle.setLifecycleOwner(lifecycleOwner);
        compassBottomNeedle.setLifecycleOwner(lifecycleOwner);
        compassText.setLifecycleOwner(lifecycleOwner);
        smallCompass.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId picks the observed object. Ids 0 to 3 and 5 are child bindings, and 4
        // is the ttsBearing LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeCompassMain((com.samsung.android.watch.samsungcompass.databinding.CompassMainBinding) object, fieldId);
            case 1 :
                return onChangeCompassTopNeedle((com.samsung.android.watch.samsungcompass.databinding.CompassTopNeedleBinding) object, fieldId);
            case 2 :
                return onChangeCompassBottomNeedle((com.samsung.android.watch.samsungcompass.databinding.CompassBottomNeedleBinding) object, fieldId);
            case 3 :
                return onChangeSmallCompass((com.samsung.android.watch.samsungcompass.databinding.DetailInfo1ItemBinding) object, fieldId);
            case 4 :
                return onChangeViewModelGetTtsBearing((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCompassText((com.samsung.android.watch.samsungcompass.databinding.CompassTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompassMain(com.samsung.android.watch.samsungcompass.databinding.CompassMainBinding CompassMain, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit and returns true. A notification for one
        // specific field is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassTopNeedle(com.samsung.android.watch.samsungcompass.databinding.CompassTopNeedleBinding CompassTopNeedle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassBottomNeedle(com.samsung.android.watch.samsungcompass.databinding.CompassBottomNeedleBinding CompassBottomNeedle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallCompass(com.samsung.android.watch.samsungcompass.databinding.DetailInfo1ItemBinding SmallCompass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetTtsBearing(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetTtsBearing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 is inside the 0x190 mask. A new ttsBearing value re-reads the string
                    // and updates the content description.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassText(com.samsung.android.watch.samsungcompass.databinding.CompassTextBinding CompassText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. Bits set by another thread during
            // this pass survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTtsBearingGetValue = null;
        com.samsung.android.watch.samsungcompass.main.compass.CompassFragment view = mView;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTtsBearing = null;
        com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel viewModel = mViewModel;

        // 0x190 = ttsBearing (0x10) | viewModel (0x80) | full refresh (0x100).
        if ((dirtyFlags & 0x190L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ttsBearing
                    viewModelTtsBearing = viewModel.getTtsBearing();
                }
                // Re-points local field 4 at the current LiveData. With null, nothing is observed
                // in that slot.
                updateLiveDataRegistration(4, viewModelTtsBearing);


                // If the view model or its LiveData is null, the string stays null.
                if (viewModelTtsBearing != null) {
                    // read viewModel.ttsBearing.getValue()
                    viewModelTtsBearingGetValue = viewModelTtsBearing.getValue();
                }
        }
        // 0x180: the view model was replaced, or a full refresh is running.
        if ((dirtyFlags & 0x180L) != 0) {

                this.compassMain.setViewModel(viewModel);
                this.compassText.setViewModel(viewModel);
                this.mboundView5.setViewModel(viewModel);
                this.smallCompass.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // A null value from the step above is applied as is.
                this.mboundView1.setContentDescription(viewModelTtsBearingGetValue);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The listener is attached only on a full refresh, because it never changes. The
            // fragment it calls is read at click time.
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // The children are flushed after this binding has given them the view model, so they bind
        // against the new model in the same pass.
        executeBindingsOn(compassMain);
        executeBindingsOn(compassTopNeedle);
        executeBindingsOn(compassBottomNeedle);
        executeBindingsOn(compassText);
        executeBindingsOn(smallCompass);
        executeBindingsOn(mboundView5);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.samsung.android.watch.samsungcompass.main.compass.CompassFragment view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // Copies mView into a local before checking it, so the null check and the call use the
        // same reference. A click before setView does nothing. sourceId is not read.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {



            view.showDetailInfo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): compassMain
        flag 1 (0x2L): compassTopNeedle
        flag 2 (0x4L): compassBottomNeedle
        flag 3 (0x8L): smallCompass
        flag 4 (0x10L): viewModel.ttsBearing
        flag 5 (0x20L): compassText
        flag 6 (0x40L): view
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
