/*
 * Settings page for choosing meters or feet for altitude. onCreatePreferences inflates the page,
 * binds the two radio items to this fragment and checks the item matching the stored unit. Each
 * click then checks the tapped item and writes its unit constant back through
 * CompassPreferenceHelper, which is shared with other code reading KEY_ALTITUDE_UNIT.
 */
package com.samsung.android.watch.samsungcompass.settings;

import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.customview.CompassPreferenceFragment;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.common.preferencescreen.RadioButtonPreference;
import com.samsung.android.watch.samsungcompass.util.Logger;

import java.util.ArrayList;

public class AltitudeUnitFragment extends CompassPreferenceFragment implements RadioButtonPreference.OnClickListener {
    private static final String PREF_METER = "pref_meter";
    private static final String PREF_FEET = "pref_feet";

    private RadioButtonPreference mSelectedItem;

    private RadioButtonPreference mMeter;
    private RadioButtonPreference mFeet;

    private ArrayList<RadioButtonPreference> mPreferenceList;

    /**
     * Created with the application context when the fragment object is constructed, before any
     * preference exists.
     */
    CompassPreferenceHelper mPreferenceHelper = CompassPreferenceHelper.create(CompassApplication.getInstance());

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preference_altitude_unit);

        initPreference();

        // Any stored value other than the meter constant selects feet.
        if (getAltitudeUnit() == CompassPreferenceConstants.ALTITUDE_UNIT_METER) {
            mSelectedItem = mMeter;
        } else {
            mSelectedItem = mFeet;
        }
        setPreferenceChecked(mSelectedItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends a focus accessibility event from the activity's window each time this page pauses.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onRadioButtonClicked(RadioButtonPreference item) {
        setPreferenceChecked(item);
        // The check marks change before the choice is stored. getSelectedIndex maps the tapped
        // item back to its unit constant.
        setAltitudeUnit(getSelectedIndex(item));
    }

    private void initPreference() {
        mMeter = findPreference(PREF_METER);
        mFeet = findPreference(PREF_FEET);

        // If the resource lacks either key, clicks are not wired and mPreferenceList stays unset.
        if (mMeter == null || mFeet == null) {
            Logger.e("AltitudeUnit init error");
            return;
        }

        mMeter.setOnClickListener(this);
        mFeet.setOnClickListener(this);

        setPreferenceList();
    }

    private void setPreferenceList() {
        mPreferenceList = new ArrayList<>();
        mPreferenceList.add(mMeter);
        mPreferenceList.add(mFeet);
    }

    private int getSelectedIndex(RadioButtonPreference selectedItem) {
        // Every item other than mMeter maps to feet.
        return (selectedItem == mMeter) ? CompassPreferenceConstants.ALTITUDE_UNIT_METER
                : CompassPreferenceConstants.ALTITUDE_UNIT_FEET;
    }

    private void setPreferenceChecked(RadioButtonPreference selectedItem) {
        // Compares by identity: only the given item ends up checked, and a null item leaves both
        // unchecked.
        for (RadioButtonPreference pref : mPreferenceList) {
            if (pref != null) {
                if (pref == selectedItem) {
                    pref.setChecked(true);
                } else {
                    pref.setChecked(false);
                }
            }
        }
    }

    private int getAltitudeUnit() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_ALTITUDE_UNIT);
    }

    private void setAltitudeUnit(int index) {
        mPreferenceHelper.putInt(CompassPreferenceConstants.KEY_ALTITUDE_UNIT, index);
    }
}
