/*
 * Binds the detail_info1_item screen, wiring its six nested bindings and a tap handler. Setting
 * the view model or the view sets a dirty bit and requests a rebind. executeBindings then passes
 * the view model to the small compass, detail, main and text bindings, attaches the tap listener
 * on a full invalidation, and runs each nested binding's work. invalidateAll, hasPendingBindings
 * and setLifecycleOwner fan out to all six children, so callers deal only with this object. A tap
 * on the small compass reaches _internalCallbackOnClick, which calls onSmallCompassTap on the
 * current view holder when one is set.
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

public class DetailInfo1ItemBindingImpl extends DetailInfo1ItemBinding implements com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: the root at 0, the six containers at 1 to 6, their included bindings at 7 to
        // 12, and two id-only containers at 13 and 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Each setIncludes ties a container slot to an included layout name, the slot its binding
        // takes and its layout id; here container 1 holds small_compass, whose binding lands in
        // slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"small_compass"},
            new int[] {7},
            new int[] {R.layout.small_compass});
        sIncludes.setIncludes(2, 
            new String[] {"compass_detail_info"},
            new int[] {8},
            new int[] {R.layout.compass_detail_info});
        sIncludes.setIncludes(3, 
            new String[] {"compass_main"},
            new int[] {9},
            new int[] {R.layout.compass_main});
        sIncludes.setIncludes(4, 
            new String[] {"compass_top_needle"},
            new int[] {10},
            new int[] {R.layout.compass_top_needle});
        sIncludes.setIncludes(5, 
            new String[] {"compass_bottom_needle"},
            new int[] {11},
            new int[] {R.layout.compass_bottom_needle});
        sIncludes.setIncludes(6, 
            new String[] {"compass_text"},
            new int[] {12},
            new int[] {R.layout.compass_text});
        // Views found only by id, with nothing bound: compass_container goes to slot 13 and
        // needle_container to slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compass_container, 13);
        sViewsWithIds.put(R.id.needle_container, 14);
    }
    /**
     * A single listener object is reused for every bind; it forwards clicks with source id 1 to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public DetailInfo1ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailInfo1ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots are requested, one for each nested binding, matching the six cases
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (com.samsung.android.watch.samsungcompass.databinding.CompassBottomNeedleBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.samsung.android.watch.samsungcompass.databinding.CompassDetailInfoBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.samsung.android.watch.samsungcompass.databinding.CompassMainBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.samsung.android.watch.samsungcompass.databinding.CompassTextBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.samsung.android.watch.samsungcompass.databinding.CompassTopNeedleBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.samsung.android.watch.samsungcompass.databinding.SmallCompassBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The containers were found through their tags during mapping, and their tags are reset to
        // null once they are held in fields.
        this.compassBottomNeedleContainer.setTag(null);
        this.compassDetailContainer.setTag(null);
        this.compassMainContainer.setTag(null);
        this.compassTextContainer.setTag(null);
        this.compassTopNeedleContainer.setTag(null);
        this.detailFragment.setTag(null);
        this.smallCompassContainer.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first bind pass has
        // a listener to attach.
        mCallback8 = new com.samsung.android.watch.samsungcompass.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidation bit, and it falls inside both masks tested in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        // Each child is invalidated too, so its own next pass rewrites all of its views.
        smallCompass.invalidateAll();
        compassDetail.invalidateAll();
        compassMain.invalidateAll();
        compassTopNeedle.invalidateAll();
        compassBottomNeedle.invalidateAll();
        compassText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then each child in turn; the first child with pending
            // work ends the check with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smallCompass.hasPendingBindings()) {
            return true;
        }
        if (compassDetail.hasPendingBindings()) {
            return true;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than the two variables; a value of the wrong type throws
        // ClassCastException at the cast.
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

    @Override
    public void setView(@Nullable com.samsung.android.watch.samsungcompass.main.compass.DetailInfo1stPageViewHolder View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x40 lies outside the 0x180 mask, so a new view alone triggers a pass that
            // writes nothing for it; the holder is read only when a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 makes the next pass hand the new model to the nested bindings.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, which is what lets its LiveData, such as the bearing
        // text, be observed after the first bind.
        super.setLifecycleOwner(lifecycleOwner);
        smallCompass.setLifecycleOwner(lifecycleOwner);
        compassDetail.setLifecycleOwner(lifecycleOwner);
        compassMain.setLifecycleOwner(lifecycleOwner);
        compassTopNeedle.setLifecycleOwner(lifecycleOwner);
        compassBottomNeedle.setLifecycleOwner(lifecycleOwner);
        compassText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot mapping: 0 is main, 1 is top needle, 2 is detail, 3 is bottom needle, 4 is small
        // compass and 5 is text; each sets its own bit, from 0x1 up to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeCompassMain((com.samsung.android.watch.samsungcompass.databinding.CompassMainBinding) object, fieldId);
            case 1 :
                return onChangeCompassTopNeedle((com.samsung.android.watch.samsungcompass.databinding.CompassTopNeedleBinding) object, fieldId);
            case 2 :
                return onChangeCompassDetail((com.samsung.android.watch.samsungcompass.databinding.CompassDetailInfoBinding) object, fieldId);
            case 3 :
                return onChangeCompassBottomNeedle((com.samsung.android.watch.samsungcompass.databinding.CompassBottomNeedleBinding) object, fieldId);
            case 4 :
                return onChangeSmallCompass((com.samsung.android.watch.samsungcompass.databinding.SmallCompassBinding) object, fieldId);
            case 5 :
                return onChangeCompassText((com.samsung.android.watch.samsungcompass.databinding.CompassTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompassMain(com.samsung.android.watch.samsungcompass.databinding.CompassMainBinding CompassMain, int fieldId) {
        // Only whole-object changes count, and returning true asks the base class for a rebind.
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
    private boolean onChangeCompassDetail(com.samsung.android.watch.samsungcompass.databinding.CompassDetailInfoBinding CompassDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassBottomNeedle(com.samsung.android.watch.samsungcompass.databinding.CompassBottomNeedleBinding CompassBottomNeedle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallCompass(com.samsung.android.watch.samsungcompass.databinding.SmallCompassBinding SmallCompass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.watch.samsungcompass.main.compass.DetailInfo1stPageViewHolder view = mView;
        com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel viewModel = mViewModel;
        // 0x180 means view model changed (0x80) or full invalidation (0x100); the top and bottom
        // needle bindings are not given the model.
        if ((dirtyFlags & 0x180L) != 0) {

            this.compassDetail.setViewModel(viewModel);
            this.compassMain.setViewModel(viewModel);
            this.compassText.setViewModel(viewModel);
            this.smallCompass.setViewModel(viewModel);
        }
        // The listener never changes, so it is set only on a full invalidation, starting with the
        // one called from the constructor.
        if ((dirtyFlags & 0x100L) != 0) {

            this.smallCompass.getRoot().setOnClickListener(mCallback8);
        }
        // These run after the setViewModel calls, so each child binds against the model passed in
        // this same pass.
        executeBindingsOn(smallCompass);
        executeBindingsOn(compassDetail);
        executeBindingsOn(compassMain);
        executeBindingsOn(compassTopNeedle);
        executeBindingsOn(compassBottomNeedle);
        executeBindingsOn(compassText);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view != null
        boolean viewJavaLangObjectNull = false;
        // Reads the holder at click time, so the latest setView applies without a rebind. sourceId
        // is not checked because this binding creates only callback 1. A tap while no holder is
        // set does nothing.
        com.samsung.android.watch.samsungcompass.main.compass.DetailInfo1stPageViewHolder view = mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {

            view.onSmallCompassTap();
        }
    }
    /**
     * Stays all ones until the constructor's invalidateAll narrows it to 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
