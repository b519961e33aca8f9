/*
 * Connects the calibration screen layout to Java: the constructor finds the root container and
 * three child views, passes them to the base class, then marks everything dirty and asks for a
 * rebind. The activity and its view model can be set through setVariable or the typed setters, but
 * no view reads them, so executeBindings only clears the dirty state. No observable field is
 * registered, so field changes are always ignored.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.main.CalibrationActivity;
import com.samsung.android.watch.samsungcompass.main.CalibrationViewModel;

public class CalibrationActivityBindingImpl extends CalibrationActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id but no expression, each with its slot in the array that
     * mapBindings fills; slot 0 holds the root container.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.illustration_guide_line, 1);
        sViewsWithIds.put(R.id.illustration, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    /**
     * Starts with every bit set, so work shows as pending before the constructor's invalidateAll
     * replaces the value.
     */
    private long mDirtyFlags = -1L;

    public CalibrationActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CalibrationActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LottieAnimationView) bindings[2]
            , (Guideline) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag used; any non-zero value keeps hasPendingBindings true
                // until executeBindings clears it.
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
        // Returns true only for the two known ids, so callers can tell whether a variable belongs
        // to this layout.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((CalibrationActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CalibrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable CalibrationActivity View) {
        // Stores the value without setting a dirty flag or requesting a rebind, since no view here
        // reads it.
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable CalibrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
