/*
 * Shows a two-option radio list choosing between true north and magnetic north, and persists the
 * choice as an integer under KEY_NORTH_TYPE. onCreatePreferences inflates the items, registers
 * this fragment for clicks, and checks the button matching the stored type. A click rechecks the
 * buttons and writes the new type; unlike the unit screens, nothing is broadcast.
 */
package com.samsung.android.watch.samsungcompass.ui.settings;

import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preferencescreen.RadioButtonPreference;

import java.util.ArrayList;

import com.samsung.android.watch.samsungcompass.common.customview.CompassPreferenceFragment;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.util.Logger;

public class NorthFragment extends CompassPreferenceFragment implements RadioButtonPreference.OnClickListener {
    private static final String PREF_MAGNETIC_NORTH = "pref_magnetic_north";
    private static final String PREF_TRUE_NORTH = "pref_true_north";

    /**
     * Reads and writes KEY_NORTH_TYPE; getNorthType and setNorthType are its only users here.
     */
    public CompassPreferenceHelper mPreferenceHelper = CompassPreferenceHelper.create(CompassApplication.getInstance());

    private RadioButtonPreference mTrueNorth;
    private RadioButtonPreference mMagneticNorth;
    /**
     * Set once at creation from the stored type and not updated on clicks.
     */
    private RadioButtonPreference mSelectedItem;

    private ArrayList<RadioButtonPreference> mPreferenceList;

    private int getNorthType() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_NORTH_TYPE);
    }

    /**
     * Reference comparison: mTrueNorth maps to NORTH_TYPE_TRUE_NORTH and any other argument, null
     * included, maps to NORTH_TYPE_MAGNETIC.
     */
    private int getSelectedIndex(RadioButtonPreference button) {
        return button == mTrueNorth ? CompassPreferenceConstants.NORTH_TYPE_TRUE_NORTH
                : CompassPreferenceConstants.NORTH_TYPE_MAGNETIC;
    }

    private void initPreference() {
        mTrueNorth = findPreference(PREF_TRUE_NORTH);
        mMagneticNorth = findPreference(PREF_MAGNETIC_NORTH);

        // If either item is missing from the XML, listeners are not attached and mPreferenceList
        // is never created.
        if ((mTrueNorth == null) || (mMagneticNorth == null)) {
            Logger.e("North init error");
            return;
        }

        mTrueNorth.setOnClickListener(this);
        mMagneticNorth.setOnClickListener(this);

        setPreferenceList();
    }

    private void setNorthType(int value) {
        mPreferenceHelper.putInt(CompassPreferenceConstants.KEY_NORTH_TYPE, value);
    }

    /**
     * Checks only the entry that is the same object as the argument and unchecks every other
     * non-null entry, so exactly one of the two ends up checked.
     */
    private void setPreferenceChecked(RadioButtonPreference button) {
        for (RadioButtonPreference iter : mPreferenceList) {
            if ( iter != null ) {
                iter.setChecked(iter == button);
            }
        }
    }

    private void setPreferenceList() {
        mPreferenceList = new ArrayList<>();
        mPreferenceList.add(mTrueNorth);
        mPreferenceList.add(mMagneticNorth);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preference_north);
        initPreference();
        // Only an exact NORTH_TYPE_TRUE_NORTH selects true north; any other stored integer falls
        // through to magnetic.
        mSelectedItem = getNorthType() == CompassPreferenceConstants.NORTH_TYPE_TRUE_NORTH
                ? mTrueNorth
                : mMagneticNorth;
        setPreferenceChecked(mSelectedItem);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Guards against a detached fragment or a window without a root view before the event is
        // sent.
        if (getActivity() == null || getActivity().getWindow() == null || getActivity().getWindow().getDecorView() == null) {
            Logger.e("getActivity or getWindow or getDecorView is null!");
            return;
        }

        // Sends a focus accessibility event from the activity's root view whenever this page
        // pauses.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onRadioButtonClicked(RadioButtonPreference item) {
        // The UI updates first, then the chosen type is persisted; a tap on mMagneticNorth stores
        // NORTH_TYPE_MAGNETIC.
        setPreferenceChecked(item);
        setNorthType(getSelectedIndex(item));
    }
}
