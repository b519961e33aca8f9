/*
 * Settings page for choosing true or magnetic north. Once the preference XML is inflated, the two
 * radio items are looked up and wired to this fragment, and the stored north type decides which
 * one starts checked. A tap checks that item, unchecks the other and saves the matching constant
 * under KEY_NORTH_TYPE through the shared CompassPreferenceHelper.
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

public class NorthFragment extends CompassPreferenceFragment implements RadioButtonPreference.OnClickListener {
    private static final String PREF_TRUE_NORTH = "pref_true_north";
    private static final String PREF_MAGNETIC_NORTH = "pref_magnetic_north";

    private RadioButtonPreference mSelectedItem;

    private RadioButtonPreference mTrueNorth;
    private RadioButtonPreference mMagneticNorth;

    private ArrayList<RadioButtonPreference> mPreferenceList;

    /**
     * Created with the application context when the fragment object is constructed.
     */
    CompassPreferenceHelper mPreferenceHelper = CompassPreferenceHelper.create(CompassApplication.getInstance());

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preference_north);

        initPreference();

        // Only the true-north constant selects mTrueNorth; any other stored value, including an
        // unknown one, selects magnetic north.
        if (getNorthType() == CompassPreferenceConstants.NORTH_TYPE_TRUE_NORTH) {
            mSelectedItem = mTrueNorth;
        } else {
            mSelectedItem = mMagneticNorth;
        }
        setPreferenceChecked(mSelectedItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each time this page pauses, the activity's decor view emits a TYPE_VIEW_FOCUSED
        // accessibility event.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onRadioButtonClicked(RadioButtonPreference item) {
        setPreferenceChecked(item);
        // The UI is updated first, then the constant for the tapped item is persisted.
        setNorthType(getSelectedIndex(item));
    }

    private void initPreference() {
        mTrueNorth = findPreference(PREF_TRUE_NORTH);
        mMagneticNorth = findPreference(PREF_MAGNETIC_NORTH);

        // On a missing key the method returns before wiring clicks or building mPreferenceList.
        if (mTrueNorth == null || mMagneticNorth == null) {
            Logger.e("North init error");
            return;
        }

        mTrueNorth.setOnClickListener(this);
        mMagneticNorth.setOnClickListener(this);

        setPreferenceList();
    }

    private void setPreferenceList() {
        mPreferenceList = new ArrayList<>();
        mPreferenceList.add(mTrueNorth);
        mPreferenceList.add(mMagneticNorth);
    }

    private int getSelectedIndex(RadioButtonPreference selectedItem) {
        // Anything that is not mTrueNorth is saved as magnetic north.
        return (selectedItem == mTrueNorth) ? CompassPreferenceConstants.NORTH_TYPE_TRUE_NORTH
                : CompassPreferenceConstants.NORTH_TYPE_MAGNETIC;
    }

    private void setPreferenceChecked(RadioButtonPreference selectedItem) {
        // Items are matched by reference, so exactly the passed item is checked and every other
        // non-null item is cleared.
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

    private int getNorthType() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_NORTH_TYPE);
    }

    private void setNorthType(int index) {
        mPreferenceHelper.putInt(CompassPreferenceConstants.KEY_NORTH_TYPE, index);
    }
}
