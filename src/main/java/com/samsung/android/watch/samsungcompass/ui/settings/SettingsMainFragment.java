/*
 * Builds the top settings list with four entries: north type, altitude unit, pressure unit and use
 * of current location. Each summary shows the current value read through PreferenceHelper. A
 * listener on the default shared preferences rebuilds all four summaries on any change and logs
 * each value as an analytics status. The listener is registered in onCreatePreferences and removed
 * in onDestroy, so summaries stay live for the fragment's whole lifetime.
 */
package com.samsung.android.watch.samsungcompass.ui.settings;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.STATUS_ID_ALT_UNIT;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.STATUS_ID_NORTH;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.STATUS_ID_PRESSURE_UNIT;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.STATUS_ID_USER_LOCATION;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.samsung.android.watch.compass.R;
import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;

import base.BasePreferenceFragment;
import prefs.PreferenceHelper;
import util.Analytics;
import util.ChargingUtil;
import util.Logger;

public class SettingsMainFragment extends BasePreferenceFragment {
    private static final String PREF_NORTH = "pref_north";
    private static final String PREF_ALTITUDE_UNIT = "pref_altitude_unit";
    private static final String PREF_PRESSURE_UNIT = "pref_pressure_unit";
    private static final String PREF_USE_CURRENT_LOCATION = "pref_use_current_location";

    public Preference mNorthItem;
    public Preference mAltitudeUnitItem;
    public Preference mPressureUnitItem;
    public Preference mUseCurrentLocationItem;

    /**
     * mPreferenceHelper supplies every value shown, while mPreferenceManager is used only to
     * register and unregister the change listener.
     */
    public PreferenceHelper mPreferenceHelper = PreferenceHelper.getInstance(CompassApplication.getAppContext());
    public SharedPreferences mPreferenceManager = PreferenceManager.getDefaultSharedPreferences(CompassApplication.getAppContext());
    /**
     * Ignores which key changed and always refreshes all four summaries. Keeping the lambda in a
     * field lets onDestroy unregister the very instance that was registered.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mSharedPreferenceListener = (sharedPreferences, key) -> SettingsMainFragment.this.updateSummary();

    private int getAltitudeUnit() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_ALTITUDE_UNIT);
    }

    /**
     * Only an exact ALTITUDE_UNIT_METER shows meter; every other stored value shows feet.
     */
    private String getAltitudeUnitSubtext() {
        return getString(getAltitudeUnit() == CompassPreferenceConstants.ALTITUDE_UNIT_METER
            ? R.string.meter
            : R.string.feet);
    }

    private String getNorthSubtext() {
        return getString(getNorthType() == CompassPreferenceConstants.NORTH_TYPE_TRUE_NORTH
            ? R.string.true_north
            : R.string.magnetic_north);
    }

    private int getNorthType() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_NORTH_TYPE);
    }

    private int getPressureUnit() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_PRESSURE_UNIT);
    }

    /**
     * Reads the stored unit up to twice. For example, a value equal to PRESSURE_UNIT_IN_HG fails
     * the first test and passes the second, giving inch_hg, while an unknown value falls through
     * to mm_hg.
     */
    private String getPressureUnitSubtext() {
        return getString(getPressureUnit() == CompassPreferenceConstants.PRESSURE_UNIT_HPA
            ? R.string.hpa
            : getPressureUnit() == CompassPreferenceConstants.PRESSURE_UNIT_IN_HG
                ? R.string.inch_hg
                : R.string.mm_hg);
    }

    /**
     * The location summary has no key of its own; it is on exactly when the legal notice flag is
     * true.
     */
    private String getUseCurrentLocationSubtext() {
        return getString(isLegalNoticeComfirmed()
            ? R.string.on
            : R.string.off);
    }

    /**
     * Reads the same KEY_LEGAL_NOTICE flag that UseCurrentLocationFragment sets and clears.
     */
    private boolean isLegalNoticeComfirmed() {
        return mPreferenceHelper.getBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE);
    }

    /**
     * Requires all four items to be non-null. Each subtext is computed twice, once for the summary
     * and once for the log, so one preference write logs four status events.
     */
    private void updateSummary() {
        mNorthItem.setSummary(getNorthSubtext());
        Analytics.logEvent(STATUS_ID_NORTH, getNorthSubtext());
        mAltitudeUnitItem.setSummary(getAltitudeUnitSubtext());
        Analytics.logEvent(STATUS_ID_ALT_UNIT, getAltitudeUnitSubtext());
        mPressureUnitItem.setSummary(getPressureUnitSubtext());
        Analytics.logEvent(STATUS_ID_PRESSURE_UNIT, getPressureUnitSubtext());
        mUseCurrentLocationItem.setSummary(getUseCurrentLocationSubtext());
        Analytics.logEvent(STATUS_ID_USER_LOCATION, getUseCurrentLocationSubtext());
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Logger.d("onCreatePreferences");
        setPreferencesFromResource(R.xml.preference_settings_main, rootKey);
        // Registered before the items are looked up, and it calls updateSummary, which needs those
        // items.
        mPreferenceManager.registerOnSharedPreferenceChangeListener(mSharedPreferenceListener);
        mNorthItem = findPreference(PREF_NORTH);
        mAltitudeUnitItem = findPreference(PREF_ALTITUDE_UNIT);
        mPressureUnitItem = findPreference(PREF_PRESSURE_UNIT);
        mUseCurrentLocationItem = findPreference(PREF_USE_CURRENT_LOCATION);

        // The color is read from the activity's application context and handed to each of the four
        // items, so getActivity() must be non-null here.
        int summaryColor = getActivity().getApplicationContext().getColor(R.color.preference_button_summary_color);
        mNorthItem.s0(summaryColor);
        mAltitudeUnitItem.s0(summaryColor);
        mPressureUnitItem.s0(summaryColor);
        mUseCurrentLocationItem.s0(summaryColor);

        // Altitude, pressure and location items are not offered in this mode
        if (ChargingUtil.isRestrictedMode()) {
            mAltitudeUnitItem.I0(false);
            mPressureUnitItem.I0(false);
            mUseCurrentLocationItem.I0(false);
        }

        // Fills the summaries once at creation; later refreshes come only from the listener.
        updateSummary();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy");
        // Pairs with the registration in onCreatePreferences, so changes no longer reach a
        // destroyed fragment.
        mPreferenceManager.unregisterOnSharedPreferenceChangeListener(mSharedPreferenceListener);
    }
}
