/*
 * Keeps a watch detail page of address, altitude, pressure, latitude, longitude and last-update
 * views in step with a CompassViewModel and a DetailInfo2ndPageViewHolder. Each of the seventeen
 * observed values on the view model owns one bit in a shared dirty mask. So do a replaced view
 * holder, a replaced view model and a full invalidate. Change callbacks and setters only set bits
 * and ask for a rebind. executeBindings later snapshots and clears the mask under the instance
 * lock, re-reads and re-observes only the values whose masks overlap the snapshot, and pushes
 * text, visibility and accessibility descriptions onto the views. The constructor must map and
 * untag the views before invalidateAll schedules the first full pass.
 */
package com.samsung.android.watch.samsungcompass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;

/**
 * The view fields and the mView and mViewModel references are inherited from the superclass. This
 * class adds the dirty mask that links change callbacks to executeBindings, and the code that
 * reads the view model and writes the views.
 */
public class DetailInfo2ItemBindingImpl extends DetailInfo2ItemBinding {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id alone fill slots 23 to 31 of the bindings array. Slots 0 to 22 are found
     * through their layout tags and are untagged in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the getting-location view lands in slot 23, which the private constructor
        // casts to a plain View.
        sViewsWithIds.put(R.id.detail_getting_location, 23);
        sViewsWithIds.put(R.id.view_after_update, 24);
        sViewsWithIds.put(R.id.pressure_value_container, 25);
        sViewsWithIds.put(R.id.refresh_icon, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
        sViewsWithIds.put(R.id.variable_layout_bottom_padding, 28);
        sViewsWithIds.put(R.id.calibration_button, 29);
        sViewsWithIds.put(R.id.settings_button, 30);
        sViewsWithIds.put(R.id.bottom_padding, 31);
    }

    /**
     * mapBindings walks the inflated root and fills an array of 32 slots (indices 0 to 31) with
     * the tagged views plus those listed in sViewsWithIds.
     */
    public DetailInfo2ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DetailInfo2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observed local fields, matching cases 0 to 16 in onFieldChange and
        // the ids passed to the registration calls in executeBindings. The slots are passed in the
        // superclass parameter order, not in index order, so each cast must match the view type
        // stored at that slot.
        super(bindingComponent, root, 17
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Space) bindings[31]
            , (android.widget.Button) bindings[29]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.Button) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Space) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            );
        // Clears the binding tags on the 23 tagged views (slots 0 to 22) now that they are mapped.
        // The id-only views in slots 23 to 31 are not touched.
        this.address.setTag(null);
        this.altitude.setTag(null);
        this.altitudeUnit.setTag(null);
        this.altitudeValue.setTag(null);
        this.altitudeValueContainer.setTag(null);
        this.detailDivider.setTag(null);
        this.detailInfo2Container.setTag(null);
        this.latitude.setTag(null);
        this.locationButton.setTag(null);
        this.locationIcon.setTag(null);
        this.locationUnavailable.setTag(null);
        this.longitude.setTag(null);
        this.pressure.setTag(null);
        this.pressureUnit.setTag(null);
        this.pressureValue.setTag(null);
        this.ttsAddressHighlight.setTag(null);
        this.ttsAltitudeHighlight.setTag(null);
        this.ttsLatLonHighlight.setTag(null);
        this.ttsPressureHighlight.setTag(null);
        this.ttsUpdatedHighlight.setTag(null);
        this.updatedContainer.setTag(null);
        this.updatedDate.setTag(null);
        this.viewBeforeUpdate.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Must come after the views are mapped. The mask field starts at all ones, but this call
        // replaces it with bit 19 alone. Every read and write mask in executeBindings contains bit
        // 19, so the first pass binds everything.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask, so bits from earlier changes are dropped. Nothing is lost,
     * because bit 19 on its own already selects every block, and requestRebind then schedules the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change is still waiting to be bound. It reads the mask under the same
     * lock that every writer holds.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the typed setter. It returns false for ids this layout
     * does not declare, so the caller can tell the variable was not applied. An object of the
     * wrong type for a known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view holder and sets bit 17 (0x20000). Only the two visibility masks, 0xe2708 and
     * 0xe0608, contain that bit. A new holder therefore reruns just the visibility logic, and
     * texts, units and descriptions are left as they are.
     */
    public void setView(@Nullable com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // notifyPropertyChanged tells observers of this binding about the new view, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    /**
     * Stores the view model and sets bit 18 (0x40000), which every mask in executeBindings
     * contains. A new view model re-reads every value, moves each observer registration to the
     * LiveData objects it returns, and rebinds all views. With null, every read value becomes null
     * or false and the registrations are cleared.
     */
    public void setViewModel(@Nullable com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change callback from observed object number localFieldId to its handler. The
     * numbers are the ones used when registering in executeBindings; for example, 11 is the
     * pressure LiveData registered by updateLiveDataRegistration(11, ...). An unknown id returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetTtsAltitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetTtsLatitudeLongitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetAltimeter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGetSettingLocationEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelGetAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGetLongitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelGetUpdateDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelGetAltitudeUnitForUi((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelGetNetworkEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelGetLocationEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                // The only source that is not LiveData: an ObservableBoolean, registered with
                // updateRegistration instead of updateLiveDataRegistration.
                return onChangeViewModelGetLegalNoticeConfirmed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelGetPressure((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelGetTtsAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelGetUpdatedServerEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelGetTtsPressure((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelGetLatitude((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelGetPressureUnitForUi((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same pattern. Only a whole-object notification (fieldId
     * equal to BR._all) sets the bit 1 << localFieldId, here 0x1, and returns true. Any other
     * field id leaves the mask unchanged and returns false. Bit 0 selects only the 0xc0001 block,
     * which refreshes the altitude highlight description.
     */
    private boolean onChangeViewModelGetTtsAltitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetTtsAltitude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) selects only the 0xc0002 block, so a change refreshes just the
     * latitude/longitude highlight description.
     */
    private boolean onChangeViewModelGetTtsLatitudeLongitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetTtsLatitudeLongitude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) re-reads the altimeter value, which reaches the altitude value view through
     * setAltitudeText.
     */
    private boolean onChangeViewModelGetAltimeter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetAltimeter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) appears in both 0xe2708 and 0xe0608, so a change reruns and reapplies both
     * visibility results.
     */
    private boolean onChangeViewModelGetSettingLocationEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGetSettingLocationEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) refreshes only the address text. The visibility of the address follows the
     * network result instead.
     */
    private boolean onChangeViewModelGetAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) refreshes the longitude text.
     */
    private boolean onChangeViewModelGetLongitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetLongitude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) refreshes the update date text.
     */
    private boolean onChangeViewModelGetUpdateDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetUpdateDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) refreshes the altitude unit text.
     */
    private boolean onChangeViewModelGetAltitudeUnitForUi(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetAltitudeUnitForUi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) is in 0xe2708 but not in 0xe0608. A change recomputes the network result,
     * while the location result is neither recomputed nor applied.
     */
    private boolean onChangeViewModelGetNetworkEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGetNetworkEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) is in both visibility masks, like bit 3.
     */
    private boolean onChangeViewModelGetLocationEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGetLocationEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) is in both visibility masks. Its source is the ObservableBoolean, and this
     * path raises its change with the same BR._all check as the LiveData handlers.
     */
    private boolean onChangeViewModelGetLegalNoticeConfirmed(androidx.databinding.ObservableBoolean ViewModelGetLegalNoticeConfirmed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) refreshes the pressure value text.
     */
    private boolean onChangeViewModelGetPressure(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPressure, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) refreshes the address highlight description.
     */
    private boolean onChangeViewModelGetTtsAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetTtsAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) behaves like bit 8: it reaches only the network result.
     */
    private boolean onChangeViewModelGetUpdatedServerEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGetUpdatedServerEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) refreshes the pressure highlight description.
     */
    private boolean onChangeViewModelGetTtsPressure(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetTtsPressure, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000) refreshes the latitude text.
     */
    private boolean onChangeViewModelGetLatitude(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetLatitude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) is the highest value bit. Its mask 0xd0000 pairs it only with bits 18 and
     * 19.
     */
    private boolean onChangeViewModelGetPressureUnitForUi(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetPressureUnitForUi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Each read block tests the snapshot against a mask made of its own
     * value bit plus bit 18 (view model replaced) and bit 19 (full invalidate); the two visibility
     * masks also include bit 17 (view holder replaced). A block that fires fetches its LiveData
     * from the view model, re-registers it under its fixed id, and reads the current value. The
     * write phase then touches only the views whose masks fired.
     */
    @Override
    protected void executeBindings() {
        // The snapshot is taken and the field cleared in one locked step. A change that arrives
        // while this pass runs sets fresh bits and triggers another pass, rather than being
        // cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The holder and view model are copied into locals once, so the whole pass works with one
        // pair even if a setter runs meanwhile. The locals below start as null or false, so a
        // missing source binds empty text and a false visibility result.
        com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder view = mView;
        java.lang.String viewModelGetUpdateDateGetValue = null;
        java.lang.String viewModelGetLongitudeGetValue = null;
        java.lang.String viewModelGetPressureGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetAltimeter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPressureUnitForUi = null;
        java.lang.String viewModelGetAltitudeUnitForUiGetValue = null;
        java.lang.String viewModelGetPressureUnitForUiGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGetSettingLocationEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetLatitude = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetAltitudeUnitForUi = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetTtsPressure = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetLongitude = null;
        java.lang.String viewModelGetTtsLatitudeLongitudeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPressure = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGetUpdatedServerEnabled = null;
        java.lang.Boolean viewModelGetUpdatedServerEnabledGetValue = null;
        java.lang.String viewModelGetTtsPressureGetValue = null;
        java.lang.String viewModelGetLatitudeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetTtsLatitudeLongitude = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetUpdateDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetTtsAltitude = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetTtsAddress = null;
        java.lang.String viewModelGetAltimeterGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGetLocationEnabled = null;
        java.lang.String viewModelGetTtsAltitudeGetValue = null;
        java.lang.String viewModelGetTtsAddressGetValue = null;
        androidx.databinding.ObservableBoolean viewModelGetLegalNoticeConfirmed = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGetNetworkEnabled = null;
        com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel viewModel = mViewModel;
        java.lang.String viewModelGetAddressGetValue = null;
        java.lang.Boolean viewModelGetNetworkEnabledGetValue = null;
        boolean viewModelGetLegalNoticeConfirmedGet = false;
        java.lang.Boolean viewModelGetSettingLocationEnabledGetValue = null;
        java.lang.Boolean viewModelGetLocationEnabledGetValue = null;
        boolean viewModelGetUpdatedServerEnabledGetValueBoolean = false;
        boolean viewModelGetSettingLocationEnabledGetValueBoolean = false;
        boolean viewModelGetLocationEnabledGetValueBoolean = false;
        boolean viewModelGetNetworkEnabledGetValueBoolean = false;
        boolean viewGetVisibleByEnabledLocation = false;
        boolean viewGetVisibleByEnabledNetwork = false;

        // 0xfffff covers bits 0 through 19, every defined flag. This outer check only gates the
        // reads; the write checks further down test the same snapshot.
        if (((0xfffffL & dirtyFlags) != 0)) {

            // For example, a tts altitude change gives a snapshot of 0x1. Since 0x1 & 0xc0001 is
            // nonzero, this block and the matching description write at the end run, while every
            // other block is skipped.
            if (((dirtyFlags & 0xc0001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getTtsAltitude()
                        viewModelGetTtsAltitude = viewModel.getTtsAltitude();
                    }
                    // Registering before reading moves the observer to whatever LiveData the view
                    // model returns now. With no view model, the registration for id 0 is cleared
                    // and the value stays null.
                    updateLiveDataRegistration(0, viewModelGetTtsAltitude);


                    if (viewModelGetTtsAltitude != null) {
                        // read viewModel.getTtsAltitude().getValue()
                        viewModelGetTtsAltitudeGetValue = viewModelGetTtsAltitude.getValue();
                    }
            }
            if (((dirtyFlags & 0xc0002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getTtsLatitudeLongitude()
                        viewModelGetTtsLatitudeLongitude = viewModel.getTtsLatitudeLongitude();
                    }
                    updateLiveDataRegistration(1, viewModelGetTtsLatitudeLongitude);


                    if (viewModelGetTtsLatitudeLongitude != null) {
                        // read viewModel.getTtsLatitudeLongitude().getValue()
                        viewModelGetTtsLatitudeLongitudeGetValue = viewModelGetTtsLatitudeLongitude.getValue();
                    }
            }
            if (((dirtyFlags & 0xc0004L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getAltimeter()
                        viewModelGetAltimeter = viewModel.getAltimeter();
                    }
                    updateLiveDataRegistration(2, viewModelGetAltimeter);


                    if (viewModelGetAltimeter != null) {
                        // read viewModel.getAltimeter().getValue()
                        viewModelGetAltimeterGetValue = viewModelGetAltimeter.getValue();
                    }
            }

            // Shared block for the five on/off inputs (bits 3, 8, 9, 10 and 13) plus bits 17 to
            // 19. All five are fetched and re-registered together even when only one changed,
            // because each visibility result combines several of them.
            if ((dirtyFlags & 0xe2708L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSettingLocationEnabled()
                        viewModelGetSettingLocationEnabled = viewModel.getSettingLocationEnabled();
                        // read viewModel.getNetworkEnabled()
                        viewModelGetNetworkEnabled = viewModel.getNetworkEnabled();
                        // read viewModel.getLocationEnabled()
                        viewModelGetLocationEnabled = viewModel.getLocationEnabled();
                        // read viewModel.getLegalNoticeConfirmed()
                        viewModelGetLegalNoticeConfirmed = viewModel.getLegalNoticeConfirmed();
                        // read viewModel.getUpdatedServerEnabled()
                        viewModelGetUpdatedServerEnabled = viewModel.getUpdatedServerEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelGetSettingLocationEnabled);
                    updateLiveDataRegistration(8, viewModelGetNetworkEnabled);
                    updateLiveDataRegistration(9, viewModelGetLocationEnabled);
                    // Id 10 holds the ObservableBoolean, so it uses the plain registration call.
                    updateRegistration(10, viewModelGetLegalNoticeConfirmed);
                    updateLiveDataRegistration(13, viewModelGetUpdatedServerEnabled);


                    if (viewModelGetSettingLocationEnabled != null) {
                        // read viewModel.getSettingLocationEnabled().getValue()
                        viewModelGetSettingLocationEnabledGetValue = viewModelGetSettingLocationEnabled.getValue();
                    }
                    if (viewModelGetNetworkEnabled != null) {
                        // read viewModel.getNetworkEnabled().getValue()
                        viewModelGetNetworkEnabledGetValue = viewModelGetNetworkEnabled.getValue();
                    }
                    if (viewModelGetLocationEnabled != null) {
                        // read viewModel.getLocationEnabled().getValue()
                        viewModelGetLocationEnabledGetValue = viewModelGetLocationEnabled.getValue();
                    }
                    if (viewModelGetLegalNoticeConfirmed != null) {
                        // read viewModel.getLegalNoticeConfirmed().get()
                        viewModelGetLegalNoticeConfirmedGet = viewModelGetLegalNoticeConfirmed.get();
                    }
                    if (viewModelGetUpdatedServerEnabled != null) {
                        // read viewModel.getUpdatedServerEnabled().getValue()
                        viewModelGetUpdatedServerEnabledGetValue = viewModelGetUpdatedServerEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSettingLocationEnabled().getValue())
                    viewModelGetSettingLocationEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetSettingLocationEnabledGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getNetworkEnabled().getValue())
                    viewModelGetNetworkEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetNetworkEnabledGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLocationEnabled().getValue())
                    viewModelGetLocationEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLocationEnabledGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getUpdatedServerEnabled().getValue())
                    viewModelGetUpdatedServerEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetUpdatedServerEnabledGetValue);

                    // safeUnbox above turns a null Boolean, meaning no value set yet or no view
                    // model, into false. The location result needs only bits 3, 9, 10 and 17 to
                    // 19. For example, a networkEnabled change gives a snapshot of 0x100. That
                    // passes 0xe2708, but 0x100 & 0xe0608 is 0, so the location result keeps its
                    // default false and is also skipped at the write step, which leaves those
                    // views as they were.
                    if ((dirtyFlags & 0xe0608L) != 0) {

                            // With no view holder, the location result stays false.
                            if (view != null) {
                                // read view.getVisibleByEnabledLocation(legalNoticeConfirmed, locationEnabled, settingLocationEnabled)
                                viewGetVisibleByEnabledLocation = view.getVisibleByEnabledLocation(viewModelGetLegalNoticeConfirmedGet, viewModelGetLocationEnabledGetValueBoolean, viewModelGetSettingLocationEnabledGetValueBoolean);
                            }
                    }
                    // The network result takes all five inputs and is recomputed every time the
                    // shared block runs, including when only bit 17 is set.
                    if (view != null) {
                        // read view.getVisibleByEnabledNetwork(legalNoticeConfirmed, locationEnabled, updatedServerEnabled, settingLocationEnabled, networkEnabled)
                        viewGetVisibleByEnabledNetwork = view.getVisibleByEnabledNetwork(viewModelGetLegalNoticeConfirmedGet, viewModelGetLocationEnabledGetValueBoolean, viewModelGetUpdatedServerEnabledGetValueBoolean, viewModelGetSettingLocationEnabledGetValueBoolean, viewModelGetNetworkEnabledGetValueBoolean);
                    }
            }
            // From here on, each block repeats the single-value pattern of the first one for its
            // own id: 4 for address, 5 for longitude, 6 for update date, 7 for altitude unit, 11
            // for pressure, 12 for tts address, 14 for tts pressure, 15 for latitude and 16 for
            // pressure unit.
            if (((dirtyFlags & 0xc0010L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getAddress()
                        viewModelGetAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(4, viewModelGetAddress);


                    if (viewModelGetAddress != null) {
                        // read viewModel.getAddress().getValue()
                        viewModelGetAddressGetValue = viewModelGetAddress.getValue();
                    }
            }
            if (((dirtyFlags & 0xc0020L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getLongitude()
                        viewModelGetLongitude = viewModel.getLongitude();
                    }
                    updateLiveDataRegistration(5, viewModelGetLongitude);


                    if (viewModelGetLongitude != null) {
                        // read viewModel.getLongitude().getValue()
                        viewModelGetLongitudeGetValue = viewModelGetLongitude.getValue();
                    }
            }
            if (((dirtyFlags & 0xc0040L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getUpdateDate()
                        viewModelGetUpdateDate = viewModel.getUpdateDate();
                    }
                    updateLiveDataRegistration(6, viewModelGetUpdateDate);


                    if (viewModelGetUpdateDate != null) {
                        // read viewModel.getUpdateDate().getValue()
                        viewModelGetUpdateDateGetValue = viewModelGetUpdateDate.getValue();
                    }
            }
            if (((dirtyFlags & 0xc0080L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getAltitudeUnitForUi()
                        viewModelGetAltitudeUnitForUi = viewModel.getAltitudeUnitForUi();
                    }
                    updateLiveDataRegistration(7, viewModelGetAltitudeUnitForUi);


                    if (viewModelGetAltitudeUnitForUi != null) {
                        // read viewModel.getAltitudeUnitForUi().getValue()
                        viewModelGetAltitudeUnitForUiGetValue = viewModelGetAltitudeUnitForUi.getValue();
                    }
            }
            if (((dirtyFlags & 0xc0800L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPressure()
                        viewModelGetPressure = viewModel.getPressure();
                    }
                    updateLiveDataRegistration(11, viewModelGetPressure);


                    if (viewModelGetPressure != null) {
                        // read viewModel.getPressure().getValue()
                        viewModelGetPressureGetValue = viewModelGetPressure.getValue();
                    }
            }
            if (((dirtyFlags & 0xc1000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getTtsAddress()
                        viewModelGetTtsAddress = viewModel.getTtsAddress();
                    }
                    updateLiveDataRegistration(12, viewModelGetTtsAddress);


                    if (viewModelGetTtsAddress != null) {
                        // read viewModel.getTtsAddress().getValue()
                        viewModelGetTtsAddressGetValue = viewModelGetTtsAddress.getValue();
                    }
            }
            if (((dirtyFlags & 0xc4000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getTtsPressure()
                        viewModelGetTtsPressure = viewModel.getTtsPressure();
                    }
                    updateLiveDataRegistration(14, viewModelGetTtsPressure);


                    if (viewModelGetTtsPressure != null) {
                        // read viewModel.getTtsPressure().getValue()
                        viewModelGetTtsPressureGetValue = viewModelGetTtsPressure.getValue();
                    }
            }
            if (((dirtyFlags & 0xc8000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getLatitude()
                        viewModelGetLatitude = viewModel.getLatitude();
                    }
                    updateLiveDataRegistration(15, viewModelGetLatitude);


                    if (viewModelGetLatitude != null) {
                        // read viewModel.getLatitude().getValue()
                        viewModelGetLatitudeGetValue = viewModelGetLatitude.getValue();
                    }
            }
            // 0xd0000 combines bits 19, 18 and 16, so this block runs for the pressure unit, a new
            // view model or a full invalidate.
            if (((dirtyFlags & 0xd0000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPressureUnitForUi()
                        viewModelGetPressureUnitForUi = viewModel.getPressureUnitForUi();
                    }
                    updateLiveDataRegistration(16, viewModelGetPressureUnitForUi);


                    if (viewModelGetPressureUnitForUi != null) {
                        // read viewModel.getPressureUnitForUi().getValue()
                        viewModelGetPressureUnitForUiGetValue = viewModelGetPressureUnitForUi.getValue();
                    }
            }
        }
        // Each write check repeats the mask that guarded the read of its value, so a view is only
        // written with a value read in this same pass. The address text goes through the holder's
        // static setAddress rather than a plain setText.
        if ((dirtyFlags & 0xc0010L) != 0) {
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.setAddress(this.address, viewModelGetAddressGetValue);
        }
        // Network-driven visibility: the address, the altitude label, the altitude value container
        // and their two highlight views all follow viewGetVisibleByEnabledNetwork.
        if ((dirtyFlags & 0xe2708L) != 0) {
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.address, viewGetVisibleByEnabledNetwork);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.altitude, viewGetVisibleByEnabledNetwork);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.altitudeValueContainer, viewGetVisibleByEnabledNetwork);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.ttsAddressHighlight, viewGetVisibleByEnabledNetwork);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.ttsAltitudeHighlight, viewGetVisibleByEnabledNetwork);
        }
        // A unit change (bit 7) updates only this text and not the altitude value.
        if ((dirtyFlags & 0xc0080L) != 0) {
            this.altitudeUnit.setText(viewModelGetAltitudeUnitForUiGetValue);
        }
        // The altimeter string reaches the view through the holder's setAltitudeText, not through
        // a direct setText.
        if ((dirtyFlags & 0xc0004L) != 0) {
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.setAltitudeText(this.altitudeValue, viewModelGetAltimeterGetValue);
        }
        // Location-driven visibility for thirteen views. locationButton and locationUnavailable
        // receive the same flag through visibleViewsByConditionDisabled, while the other eleven
        // use the Enabled variant.
        if ((dirtyFlags & 0xe0608L) != 0) {
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.detailDivider, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.latitude, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionDisabled(this.locationButton, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.locationIcon, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionDisabled(this.locationUnavailable, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.longitude, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.pressure, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.pressureUnit, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.pressureValue, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.ttsLatLonHighlight, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.ttsPressureHighlight, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.ttsUpdatedHighlight, viewGetVisibleByEnabledLocation);
            com.samsung.android.watch.samsungcompass.main.compass.DetailInfo2ndPageViewHolder.visibleViewsByConditionEnabled(this.updatedContainer, viewGetVisibleByEnabledLocation);
        }
        // Latitude and longitude go through the library TextViewBindingAdapter.setText, which
        // skips the write when the text has not changed. The unit, pressure and date fields call
        // setText directly.
        if ((dirtyFlags & 0xc8000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latitude, viewModelGetLatitudeGetValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longitude, viewModelGetLongitudeGetValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            this.pressureUnit.setText(viewModelGetPressureUnitForUiGetValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.pressureValue.setText(viewModelGetPressureGetValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // Content descriptions are set only when getBuildSdkInt reports 4 or higher. Below
            // that, the highlight views keep whatever description they already had. The same guard
            // repeats for the other three highlight views.
            if(getBuildSdkInt() >= 4) {
                this.ttsAddressHighlight.setContentDescription(viewModelGetTtsAddressGetValue);
            }
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.ttsAltitudeHighlight.setContentDescription(viewModelGetTtsAltitudeGetValue);
            }
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.ttsLatLonHighlight.setContentDescription(viewModelGetTtsLatitudeLongitudeGetValue);
            }
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.ttsPressureHighlight.setContentDescription(viewModelGetTtsPressureGetValue);
            }
        }
        // Last write of the pass: the update date text, guarded by bit 6 together with bits 18 and
        // 19.
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.updatedDate.setText(viewModelGetUpdateDateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ttsAltitude
        flag 1 (0x2L): viewModel.ttsLatitudeLongitude
        flag 2 (0x4L): viewModel.altimeter
        flag 3 (0x8L): viewModel.settingLocationEnabled
        flag 4 (0x10L): viewModel.address
        flag 5 (0x20L): viewModel.longitude
        flag 6 (0x40L): viewModel.updateDate
        flag 7 (0x80L): viewModel.altitudeUnitForUi
        flag 8 (0x100L): viewModel.networkEnabled
        flag 9 (0x200L): viewModel.locationEnabled
        flag 10 (0x400L): viewModel.legalNoticeConfirmed
        flag 11 (0x800L): viewModel.pressure
        flag 12 (0x1000L): viewModel.ttsAddress
        flag 13 (0x2000L): viewModel.updatedServerEnabled
        flag 14 (0x4000L): viewModel.ttsPressure
        flag 15 (0x8000L): viewModel.latitude
        flag 16 (0x10000L): viewModel.pressureUnitForUi
        flag 17 (0x20000L): view
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
    flag mapping end*/
}
