/*
 * Shows a single switch whose state mirrors the stored legal-notice flag, which is what marks use
 * of current location as on. Clicking while the flag is false does not flip the switch; it opens a
 * legal notice screen. Clicking while the flag is true logs an "off" event and turns the switch
 * off, which also clears the flag. The switch is never turned on here, and the flag is set to true
 * only outside this fragment.
 */
package com.samsung.android.watch.samsungcompass.ui.settings;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_SWITCH_USE_LOCATION;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_USE_CURRENT_LOCATION_PAGE;

import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preferencescreen.SwitchButtonPreference;

import com.samsung.android.watch.samsungcompass.util.FragmentUtils;

import com.samsung.android.watch.samsungcompass.common.customview.CompassPreferenceFragment;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.util.ResourceProvider;

public class UseCurrentLocationFragment extends CompassPreferenceFragment implements SwitchButtonPreference.OnClickListener {
    private static final String PREF_SWITCH = "pref_switch";
    /**
     * Holds KEY_LEGAL_NOTICE, which acts as the on/off value for using the current location.
     */
    public CompassPreferenceHelper mPreferenceHelper = CompassPreferenceHelper.create(CompassApplication.getInstance());

    public SwitchButtonPreference mUseCurrentLocationItem;

    private boolean isLegalNoticeComfirmed() {
        return mPreferenceHelper.getBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE);
    }

    /**
     * Opens the legal notice screen through the activity's fragment manager; this fragment does
     * not set the flag itself.
     */
    private void launchLegalNoticeFragment() {
        FragmentUtils.addFragment(requireActivity().getSupportFragmentManager(), new UseCurrentLocationLegalFragment());
    }

    private void setLegalNoticeComfirmed(boolean value) {
        mPreferenceHelper.putBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE, value);
    }

    /**
     * Updates the check state and the on/off title together. Only the off branch writes to
     * storage, clearing the flag, so off persists until the notice is confirmed again.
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

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Logger.d("onCreatePreferences");
        setPreferencesFromResource(R.xml.preference_use_current_location, rootKey);
        SamsungAnalyticsLogUtil.insertScreenView(SCREEN_ID_USE_CURRENT_LOCATION_PAGE);
        mUseCurrentLocationItem = findPreference(PREF_SWITCH);
        mUseCurrentLocationItem.setOnClickListener(this);
        // Reflects the stored flag on creation; when it is false this also writes false again,
        // which changes nothing.
        setSwitchState(isLegalNoticeComfirmed());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Avoids sending the event when the fragment is detached or the window has no root view.
        if (getActivity() == null || getActivity().getWindow() == null || getActivity().getWindow().getDecorView() == null) {
            Logger.e("getActivity or getWindow or getDecorView is null!");
            return;
        }

        // Sends a focus accessibility event from the activity's root view whenever this page
        // pauses.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onSwitchButtonClicked(SwitchButtonPreference option) {
        // An unconfirmed notice sends the user to the legal screen instead of changing the switch,
        // so turning the feature on always passes through that screen.
        if (!isLegalNoticeComfirmed()) {
            launchLegalNoticeFragment();
        } else {
            // Logs the "off" text because turning off is the only change this branch makes.
            SamsungAnalyticsLogUtil.sendCustomEventLog(SCREEN_ID_USE_CURRENT_LOCATION_PAGE, EVENT_ID_SWITCH_USE_LOCATION, ResourceProvider.getString(R.string.off));
            setSwitchState(false);
        }
    }
}
