/*
 * Shows a three-option radio list for the pressure unit (hPa, inHg, mmHg) and checks the stored
 * unit on creation. The stored integer under KEY_PRESSURE_UNIT decides which button is checked. A
 * click rechecks the list, persists the matching constant, and broadcasts the unit's text label to
 * a receiver class in another package. getSelectedIndex and getPressureUnitString must map each
 * button to the same unit, since one supplies the stored value and the other the broadcast text.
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

public class PressureUnitFragment extends CompassPreferenceFragment implements RadioButtonPreference.OnClickListener {
    private static final String PREF_HPA = "pref_hpa";
    private static final String PREF_IN_HG = "pref_inhg";
    private static final String PREF_MM_HG = "pref_mmhg";
    private static final String WATCHFACE_PKG_NAME = "com.samsung.android.watch.watchface.companionhelper";
    private static final String WATCHFACE_CLASS_NAME = WATCHFACE_PKG_NAME + ".CommonDataBroadcastReceiver";
    /**
     * Together with the package and class names above, this action addresses one explicit
     * broadcast carrying the PRESSURE_UNIT extra.
     */
    private static final String WATCHFACE_ACTION_NAME = "samsung.intent.action.PRESSURE_UNIT_CHANGED";

    /**
     * Persists the selected unit under KEY_PRESSURE_UNIT; getPressureUnit reads the same key back
     * on creation.
     */
    public CompassPreferenceHelper mPreferenceHelper = CompassPreferenceHelper.create(CompassApplication.getInstance());

    private RadioButtonPreference mHPa;
    private RadioButtonPreference mInHg;
    private RadioButtonPreference mMmHg;
    /**
     * May stay null after creation when the stored value matches none of the three unit constants.
     */
    private RadioButtonPreference mSelectedItem;

    private ArrayList<RadioButtonPreference> mPreferenceList;

    private int getPressureUnit() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_PRESSURE_UNIT);
    }

    /**
     * Chained reference checks: mHPa gives "hPa", mInHg gives "inHg", and anything else, null
     * included, gives "mmHg".
     */
    private String getPressureUnitString(RadioButtonPreference button) {
        return button == mHPa ? "hPa"
            : button == mInHg ? "inHg"
                : "mmHg";
    }

    /**
     * Same order as getPressureUnitString, so a tap on mInHg both stores PRESSURE_UNIT_IN_HG and
     * sends "inHg". Any unmatched argument maps to PRESSURE_UNIT_MM_HG.
     */
    private int getSelectedIndex(RadioButtonPreference button) {
        return button == mHPa ? CompassPreferenceConstants.PRESSURE_UNIT_HPA
            : button == mInHg ? CompassPreferenceConstants.PRESSURE_UNIT_IN_HG
                    : CompassPreferenceConstants.PRESSURE_UNIT_MM_HG;
    }

    private void initPreference() {
        mHPa = findPreference(PREF_HPA);
        mInHg = findPreference(PREF_IN_HG);
        mMmHg = findPreference(PREF_MM_HG);

        // With any of the three items missing, listeners are not attached and mPreferenceList is
        // left unset.
        if ((mHPa == null) || (mInHg == null) || (mMmHg == null)) {
            Logger.e("PressureUnit init error");
            return;
        }

        mHPa.setOnClickListener(this);
        mInHg.setOnClickListener(this);
        mMmHg.setOnClickListener(this);

        // Reached only when all three items exist, so the list holds exactly three non-null
        // buttons.
        setPreferenceList();
    }

    private void sendPressureUnitToWatchface(String unit) {
        Logger.d("sendPressureUnitToWatchface value: " + unit);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(WATCHFACE_PKG_NAME,
            WATCHFACE_CLASS_NAME));
        intent.setAction(WATCHFACE_ACTION_NAME);
        intent.putExtra("PRESSURE_UNIT", unit);
        // The explicit component restricts delivery to the named receiver class.
        getContext().sendBroadcast(intent);
    }

    /**
     * Hand-made radio behaviour: the entry identical to the argument is checked and every other
     * non-null entry is unchecked. A null argument unchecks all three.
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
        mPreferenceList.add(mHPa);
        mPreferenceList.add(mInHg);
        mPreferenceList.add(mMmHg);
    }

    private void setPressureUnit(int value) {
        mPreferenceHelper.putInt(CompassPreferenceConstants.KEY_PRESSURE_UNIT, value);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preference_pressure_unit);
        initPreference();
        // There is no else branch: a stored value equal to none of the three constants leaves
        // mSelectedItem null, and the call below then unchecks every button.
        int pressureUnit = getPressureUnit();
        if (pressureUnit == CompassPreferenceConstants.PRESSURE_UNIT_HPA) {
            mSelectedItem = mHPa;
        } else if (pressureUnit == CompassPreferenceConstants.PRESSURE_UNIT_IN_HG) {
            mSelectedItem = mInHg;
        } else if (pressureUnit == CompassPreferenceConstants.PRESSURE_UNIT_MM_HG) {
            mSelectedItem = mMmHg;
        }

        setPreferenceChecked(mSelectedItem);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Skips the event when there is no activity, window or root view to send it from.
        if (getActivity() == null || getActivity().getWindow() == null || getActivity().getWindow().getDecorView() == null) {
            Logger.e("getActivity or getWindow or getDecorView is null!");
            return;
        }

        // Sends a focus accessibility event from the activity's root view each time this page
        // pauses.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onRadioButtonClicked(RadioButtonPreference item) {
        // The UI updates first, then the value is stored, then the label is broadcast, so the
        // receiver is told only after the new value has been written.
        setPreferenceChecked(item);
        setPressureUnit(getSelectedIndex(item));
        sendPressureUnitToWatchface(getPressureUnitString(item));
    }
}
