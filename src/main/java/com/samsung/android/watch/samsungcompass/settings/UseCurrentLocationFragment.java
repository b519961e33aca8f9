/*
 * Shows a single on/off switch for using the current location, backed by the stored legal-notice
 * flag. On creation it logs a screen view and sets the switch from that flag. A tap while the flag
 * is clear opens the legal notice screen on top instead of turning the switch on. A tap while the
 * flag is set logs an off event, turns the switch off and clears the flag.
 */
package com.samsung.android.watch.samsungcompass.settings;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_SWITCH_USE_LOCATION;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_USE_CURRENT_LOCATION_PAGE;

import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.customview.CompassPreferenceFragment;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.common.preferencescreen.SwitchButtonPreference;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment;
import com.samsung.android.watch.samsungcompass.util.FragmentUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.util.ResourceProvider;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

public class UseCurrentLocationFragment extends CompassPreferenceFragment
    implements SwitchButtonPreference.OnClickListener {

    private static final String PREF_SWITCH = "pref_switch";

    CompassPreferenceHelper mPreferenceHelper = CompassPreferenceHelper.create(CompassApplication.getInstance());

    SwitchButtonPreference mUseCurrentLocationItem;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Logger.d("onCreatePreferences");

        setPreferencesFromResource(R.xml.preference_use_current_location, rootKey);
        SamsungAnalyticsLogUtil.insertScreenView(SCREEN_ID_USE_CURRENT_LOCATION_PAGE);
        mUseCurrentLocationItem = findPreference(PREF_SWITCH);

        mUseCurrentLocationItem.setOnClickListener(this);

        // The switch starts on only when the flag is already set; the false branch also writes
        // false to the flag, which it already holds.
        if (isLegalNoticeComfirmed()) {
            setSwitchState(true);
        } else {
            setSwitchState(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends a focus accessibility event from the window's root view every time this fragment
        // pauses.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onSwitchButtonClicked(SwitchButtonPreference preference) {
        // From the off state a tap only opens the legal notice fragment; this method leaves the
        // switch and the flag unchanged in that case, so it never turns the switch on itself.
        if (!isLegalNoticeComfirmed()) {
            launchLegalNoticeFragment();
        } else {
            // The event detail is the localized off label, and it is logged before the state
            // changes.
            SamsungAnalyticsLogUtil.sendCustomEventLog(SCREEN_ID_USE_CURRENT_LOCATION_PAGE, EVENT_ID_SWITCH_USE_LOCATION, ResourceProvider.getString(R.string.off));
            setSwitchState(false);
        }
    }

    private void launchLegalNoticeFragment() {
        FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new UseCurrentLocationLegalFragment());
    }

    /**
     * Turning off also clears the stored flag, making this the only place here that writes it;
     * turning on only updates the check state and title.
     */
    private void setSwitchState(boolean state) {
        if (state) {
            mUseCurrentLocationItem.setChecked(true);
            mUseCurrentLocationItem.setTitle(ResourceProvider.getString(R.string.on));
        } else {
            mUseCurrentLocationItem.setChecked(false);
            mUseCurrentLocationItem.setTitle(ResourceProvider.getString(R.string.off));
            setLegalNoticeComfirmed(false);
        }
    }

    private void setLegalNoticeComfirmed(boolean flag) {
        mPreferenceHelper.putBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE, flag);
    }

    private boolean isLegalNoticeComfirmed() {
        return mPreferenceHelper.getBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE);
    }
}
