/*
 * Shows the settings list with four entries and keeps their summaries in step with the stored
 * values. onCreatePreferences inflates the screen, registers a listener on the default shared
 * preferences and looks up the north, altitude unit, pressure unit and current location items.
 * updateSummary reads each stored value through the preference helper, turns it into a localized
 * label, sets that label as the item's summary and sends the same label as an analytics status
 * log. The listener reruns updateSummary on every change, whatever the key, until onDestroy
 * unregisters it.
 */
package com.samsung.android.watch.samsungcompass.settings;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.STATUS_ID_ALT_UNIT;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.STATUS_ID_NORTH;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.STATUS_ID_PRESSURE_UNIT;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.STATUS_ID_USER_LOCATION;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.customview.CompassPreferenceFragment;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

public class SettingsMainFragment extends CompassPreferenceFragment {
    private static final String PREF_NORTH = "pref_north";
    private static final String PREF_ALTITUDE_UNIT = "pref_altitude_unit";
    private static final String PREF_PRESSURE_UNIT = "pref_pressure_unit";
    private static final String PREF_USE_CURRENT_LOCATION = "pref_use_current_location";

    /**
     * Source of the stored north type, units and legal-notice flag that the summaries show.
     */
    CompassPreferenceHelper mPreferenceHelper = CompassPreferenceHelper.create(CompassApplication.getInstance());
    /**
     * Despite its name this holds the app's default SharedPreferences; it is used here only to
     * register and unregister the change listener.
     */
    SharedPreferences mPreferenceManager = PreferenceManager.getDefaultSharedPreferences(CompassApplication.getInstance());
    Preference mNorthItem;
    Preference mAltitudeUnitItem;
    Preference mPressureUnitItem;
    Preference mUseCurrentLocationItem;

    /**
     * The changed key is ignored and all four summaries are rebuilt, so a single change also
     * resends all four status logs.
     */
    private OnSharedPreferenceChangeListener mSharedPreferenceListener =
            (sharedPreferences, key) -> updateSummary();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Logger.d("onCreatePreferences");
        setPreferencesFromResource(R.xml.preference_settings_main, rootKey);
        mPreferenceManager.registerOnSharedPreferenceChangeListener(mSharedPreferenceListener);
        mNorthItem = findPreference(PREF_NORTH);
        mAltitudeUnitItem = findPreference(PREF_ALTITUDE_UNIT);
        mPressureUnitItem = findPreference(PREF_PRESSURE_UNIT);
        mUseCurrentLocationItem = findPreference(PREF_USE_CURRENT_LOCATION);

        // Must come after the four findPreference calls, because updateSummary dereferences each
        // item; a key not present in the inflated XML would leave its field null.
        updateSummary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy");
        // Pairs with the registration in onCreatePreferences, so the listener stops calling
        // updateSummary once the fragment is destroyed.
        mPreferenceManager.unregisterOnSharedPreferenceChangeListener(mSharedPreferenceListener);
    }

    private void updateSummary() {
        // The status value is the same localized label shown as the summary, so the logged text
        // depends on the device language.
        mNorthItem.setSummary(getNorthSubtext());
        SamsungAnalyticsLogUtil.sendStatusLog(STATUS_ID_NORTH, getNorthSubtext());
        mAltitudeUnitItem.setSummary(getAltitudeUnitSubtext());
        SamsungAnalyticsLogUtil.sendStatusLog(STATUS_ID_ALT_UNIT, getAltitudeUnitSubtext());
        mPressureUnitItem.setSummary(getPressureUnitSubtext());
        SamsungAnalyticsLogUtil.sendStatusLog(STATUS_ID_PRESSURE_UNIT, getPressureUnitSubtext());
        mUseCurrentLocationItem.setSummary(getUseCurrentLocationSubtext());
        SamsungAnalyticsLogUtil.sendStatusLog(STATUS_ID_USER_LOCATION, getUseCurrentLocationSubtext());
    }

    private String getNorthSubtext() {
        // Any stored value other than true north falls through to magnetic north.
        if (getNorthType() == CompassPreferenceConstants.NORTH_TYPE_TRUE_NORTH)
            return getString(R.string.true_north);
        return getString(R.string.magnetic_north);
    }

    private int getNorthType() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_NORTH_TYPE);
    }

    private String getAltitudeUnitSubtext() {
        // Only an exact match on meters shows meters; every other value reads as feet.
        if (getAltitudeUnit() == CompassPreferenceConstants.ALTITUDE_UNIT_METER)
            return getString(R.string.meter);
        return getString(R.string.feet);
    }

    private int getAltitudeUnit() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_ALTITUDE_UNIT);
    }

    private String getPressureUnitSubtext() {
        // hPa is checked first, then inches of mercury, and any other value is shown as
        // millimeters of mercury; the stored value is read again for each comparison.
        if (getPressureUnit() == CompassPreferenceConstants.PRESSURE_UNIT_HPA)
            return getString(R.string.hpa);
        else if (getPressureUnit() == CompassPreferenceConstants.PRESSURE_UNIT_IN_HG)
            return getString(R.string.inch_hg);
        return getString(R.string.mm_hg);
    }

    private int getPressureUnit() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_PRESSURE_UNIT);
    }

    private String getUseCurrentLocationSubtext() {
        // On means the legal-notice flag is set; the current location switch screen clears that
        // flag when it is turned off.
        if (isLegalNoticeComfirmed())
            return getString(R.string.on);
        return getString(R.string.off);
    }

    private boolean isLegalNoticeComfirmed() {
        return mPreferenceHelper.getBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE);
    }
}
