/*
 * Settings page for choosing hPa, inHg or mmHg as the pressure unit. After inflating the page, the
 * three radio items are bound to this fragment and the stored unit picks which one starts checked.
 * A tap checks the item, stores its unit constant under KEY_PRESSURE_UNIT and then sends an
 * explicit broadcast carrying the unit's display string to a watch-face helper component.
 * getSelectedIndex and getPressureUnitString test the items in the same order, so the stored
 * constant and the broadcast string always describe the same choice.
 */
package com.samsung.android.watch.samsungcompass.settings;

import android.content.ComponentName;
import android.content.Intent;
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

public class PressureUnitFragment extends CompassPreferenceFragment implements RadioButtonPreference.OnClickListener {
    private static final String PREF_HPA = "pref_hpa";
    private static final String PREF_IN_HG = "pref_inhg";
    private static final String PREF_MM_HG = "pref_mmhg";

    /**
     * The action, class and package together form an explicit intent, so the broadcast is
     * delivered only to that named receiver component.
     */
    private static final String WATCHFACE_ACTION_NAME = "samsung.intent.action.PRESSURE_UNIT_CHANGED";
    private static final String WATCHFACE_CLASS_NAME
            = "com.samsung.android.watch.watchface.companionhelper.CommonDataBroadcastReceiver";
    private static final String WATCHFACE_PKG_NAME = "com.samsung.android.watch.watchface.companionhelper";

    private RadioButtonPreference mSelectedItem;

    private RadioButtonPreference mHPa;
    private RadioButtonPreference mInHg;
    private RadioButtonPreference mMmHg;

    private ArrayList<RadioButtonPreference> mPreferenceList;

    /**
     * Created with the application context when the fragment object is constructed.
     */
    CompassPreferenceHelper mPreferenceHelper = CompassPreferenceHelper.create(CompassApplication.getInstance());

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preference_pressure_unit);

        initPreference();

        int pressureUnit = getPressureUnit();
        // No default branch: a stored value matching none of the three constants leaves
        // mSelectedItem as it was (null on first creation), so no item ends up checked.
        switch (pressureUnit) {
            case CompassPreferenceConstants.PRESSURE_UNIT_HPA:
                mSelectedItem = mHPa;
                break;
            case CompassPreferenceConstants.PRESSURE_UNIT_IN_HG:
                mSelectedItem = mInHg;
                break;
            case CompassPreferenceConstants.PRESSURE_UNIT_MM_HG:
                mSelectedItem = mMmHg;
                break;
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
        setPressureUnit(getSelectedIndex(item));

        // Sent after the new unit is stored. The extra carries the display string (hPa, inHg or
        // mmHg), not the stored constant.
        sendPressureUnitToWatchface(getPressureUnitString(item));
    }

    private void initPreference() {
        mHPa = findPreference(PREF_HPA);
        mInHg = findPreference(PREF_IN_HG);
        mMmHg = findPreference(PREF_MM_HG);

        // If any of the three keys is missing, clicks are not wired and mPreferenceList stays
        // unset.
        if (mHPa == null || mInHg == null || mMmHg == null) {
            Logger.e("PressureUnit init error");
            return;
        }

        mHPa.setOnClickListener(this);
        mInHg.setOnClickListener(this);
        mMmHg.setOnClickListener(this);

        setPreferenceList();
    }

    private void setPreferenceList() {
        mPreferenceList = new ArrayList<>();
        mPreferenceList.add(mHPa);
        mPreferenceList.add(mInHg);
        mPreferenceList.add(mMmHg);
    }

    private int getSelectedIndex(RadioButtonPreference selectedItem) {
        // Anything that is neither mHPa nor mInHg maps to mmHg.
        if (selectedItem == mHPa) {
            return CompassPreferenceConstants.PRESSURE_UNIT_HPA;
        }
        return (selectedItem == mInHg) ? CompassPreferenceConstants.PRESSURE_UNIT_IN_HG
                : CompassPreferenceConstants.PRESSURE_UNIT_MM_HG;
    }

    private void setPreferenceChecked(RadioButtonPreference selectedItem) {
        // Matched by reference: only the passed item is checked, and a null argument clears all
        // three.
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

    private int getPressureUnit() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_PRESSURE_UNIT);
    }

    private void setPressureUnit(int index) {
        mPreferenceHelper.putInt(CompassPreferenceConstants.KEY_PRESSURE_UNIT, index);
    }

    private void sendPressureUnitToWatchface(String key) {
        Logger.d("sendPressureUnitToWatchface value: " + key);

        // The intent carries the unit under the extra key PRESSURE_UNIT. getContext() supplies the
        // sender, so this runs only while the fragment is attached, as it is during a click.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(WATCHFACE_PKG_NAME, WATCHFACE_CLASS_NAME));
        intent.setAction(WATCHFACE_ACTION_NAME);
        intent.putExtra("PRESSURE_UNIT", key);
        getContext().sendBroadcast(intent);
    }

    private String getPressureUnitString(RadioButtonPreference item) {
        // Uses the same order of tests as getSelectedIndex, with mmHg as the fallback.
        if (item == mHPa) {
            return "hPa";
        }
        return (item == mInHg) ? "inHg" : "mmHg";
    }
}
