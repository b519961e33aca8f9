/*
 * Shows a two-option radio list for the altitude unit and checks the stored unit when the screen
 * is built. onCreatePreferences inflates the items, makes this fragment their click listener,
 * reads the stored unit and checks the matching button. Each click rechecks the list, stores the
 * new unit constant through the preference helper, and broadcasts the unit's short text label to a
 * receiver in another package so that it can follow the change.
 */
package com.samsung.android.watch.samsungcompass.ui.settings;

import android.content.ComponentName;
import android.content.Intent;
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

public class AltitudeUnitFragment extends CompassPreferenceFragment implements RadioButtonPreference.OnClickListener {
    private static final String PREF_METER = "pref_meter";
    private static final String PREF_FEET = "pref_feet";
    private static final String WATCHFACE_PKG_NAME = "com.samsung.android.watch.watchface.companionhelper";
    private static final String WATCHFACE_CLASS_NAME = WATCHFACE_PKG_NAME + ".CommonDataBroadcastReceiver";
    /**
     * The package, the receiver class and this action together address one explicit broadcast, so
     * changing any of them means that receiver no longer gets unit updates.
     */
    private static final String WATCHFACE_ACTION_NAME = "samsung.intent.action.ALTITUDE_UNIT_CHANGED";

    /**
     * Persists the chosen unit under KEY_ALTITUDE_UNIT, which getAltitudeUnit reads back when the
     * screen is built.
     */
    public CompassPreferenceHelper mPreferenceHelper = CompassPreferenceHelper.create(CompassApplication.getInstance());

    private RadioButtonPreference mMeter;
    private RadioButtonPreference mFeet;
    /**
     * Holds the button checked at creation only; clicks update the check marks and the stored
     * value but not this field.
     */
    private RadioButtonPreference mSelectedItem;

    private ArrayList<RadioButtonPreference> mPreferenceList;

    private int getAltitudeUnit() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_ALTITUDE_UNIT);
    }

    /**
     * Compares by reference, so any argument other than mMeter, null included, yields "ft". The
     * result is the text sent as the ALTITUDE_UNIT extra.
     */
    private String getAltitudeUnitString(RadioButtonPreference button) {
        return button == mMeter ? "m"
            : "ft";
    }

    /**
     * Uses the same split as getAltitudeUnitString: mMeter maps to ALTITUDE_UNIT_METER and
     * anything else to ALTITUDE_UNIT_FEET, and that integer is what gets persisted.
     */
    private int getSelectedIndex(RadioButtonPreference button) {
        return button == mMeter ? CompassPreferenceConstants.ALTITUDE_UNIT_METER
                : CompassPreferenceConstants.ALTITUDE_UNIT_FEET;
    }

    private void initPreference() {
        mMeter = findPreference(PREF_METER);
        mFeet = findPreference(PREF_FEET);

        // If either key is absent from the inflated XML, no listeners are attached and
        // mPreferenceList is left unset.
        if ((mMeter == null) || (mFeet == null)) {
            Logger.e("AltitudeUnit init error");
            return;
        }

        mMeter.setOnClickListener(this);
        mFeet.setOnClickListener(this);

        // The list is built only after both items are known to be non-null, so it holds exactly
        // the two buttons.
        setPreferenceList();
    }

    private void sendAltitudeUnitToWatchface(String unit) {
        Logger.d("sendAltitudeUnitToWatchface value: " + unit);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(WATCHFACE_PKG_NAME,
                WATCHFACE_CLASS_NAME));
        intent.setAction(WATCHFACE_ACTION_NAME);
        intent.putExtra("ALTITUDE_UNIT", unit);
        // Sent through the fragment's context with an explicit component, so only the named
        // receiver class is targeted.
        getContext().sendBroadcast(intent);
    }

    private void setAltitudeUnit(int value) {
        mPreferenceHelper.putInt(CompassPreferenceConstants.KEY_ALTITUDE_UNIT, value);
    }

    /**
     * Gives radio behaviour by hand: only the entry equal by reference to the argument is checked
     * and every other non-null entry is unchecked. Passing null unchecks them all.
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
        mPreferenceList.add(mMeter);
        mPreferenceList.add(mFeet);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preference_altitude_unit);
        initPreference();
        // Any stored value other than ALTITUDE_UNIT_METER, including an unexpected integer,
        // selects feet.
        mSelectedItem = getAltitudeUnit() == CompassPreferenceConstants.ALTITUDE_UNIT_METER
                ? mMeter
                : mFeet;
        setPreferenceChecked(mSelectedItem);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Skips the event when the fragment is detached or the window has no root view, where the
        // chained calls would have nothing to act on.
        if (getActivity() == null || getActivity().getWindow() == null || getActivity().getWindow().getDecorView() == null) {
            Logger.e("getActivity or getWindow or getDecorView is null!");
            return;
        }

        // Sends a focus event from the window's root view to accessibility services each time this
        // page pauses.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onRadioButtonClicked(RadioButtonPreference item) {
        // The check marks change first, then the value is stored, then the label is broadcast. A
        // tap on mFeet therefore stores ALTITUDE_UNIT_FEET and sends "ft".
        setPreferenceChecked(item);
        setAltitudeUnit(getSelectedIndex(item));
        sendAltitudeUnitToWatchface(getAltitudeUnitString(item));
    }
}
