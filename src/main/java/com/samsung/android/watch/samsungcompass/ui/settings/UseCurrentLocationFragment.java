package com.samsung.android.watch.samsungcompass.ui.settings;

import android.os.Bundle;

import com.samsung.android.watch.compass.R;
import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.ui.preferencescreen.SwitchButtonPreference;

import navigation.FragmentNavigator;

import base.BasePreferenceFragment;
import prefs.PreferenceHelper;
import legalnotice.LegalNoticeFragment;
import util.Analytics;
import util.Logger;
import util.ResourceUtil;

/**
 * On/off screen for using the current location. Its state is the "legal_notice" flag itself.
 */
public class UseCurrentLocationFragment extends BasePreferenceFragment implements SwitchButtonPreference.OnSwitchButtonClickListener {
    private static final String PREF_SWITCH = "pref_switch";
    public PreferenceHelper mPreferenceHelper = PreferenceHelper.getInstance(CompassApplication.getAppContext());

    public SwitchButtonPreference mUseCurrentLocationItem;

    private boolean isLegalNoticeComfirmed() {
        return mPreferenceHelper.getBoolean("legal_notice");
    }

    private void launchLegalNoticeFragment() {
        FragmentNavigator.addFragment(requireActivity().getSupportFragmentManager(), new LegalNoticeFragment());
    }

    private void setLegalNoticeComfirmed(boolean value) {
        mPreferenceHelper.putBoolean("legal_notice", value);
    }

    /**
     * Turning off also clears the legal notice flag, so switching on again must go through the
     * legal notice first.
     */
    private void setSwitchState(boolean state) {
        if (state) {
            mUseCurrentLocationItem.Q0(true);
            mUseCurrentLocationItem.H0(ResourceUtil.getString(R.string.on));
        } else {
            mUseCurrentLocationItem.Q0(false);
            mUseCurrentLocationItem.H0(ResourceUtil.getString(R.string.off));
            setLegalNoticeComfirmed(false);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Logger.d("onCreatePreferences");
        setPreferencesFromResource(R.xml.preference_use_current_location, rootKey);
        Analytics.logScreen("006");
        mUseCurrentLocationItem = (SwitchButtonPreference) findPreference(PREF_SWITCH);
        mUseCurrentLocationItem.setListener(this);
        // Shows the stored flag. When the flag is false, this also writes false back to it.
        setSwitchState(isLegalNoticeComfirmed());
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() == null || getActivity().getWindow() == null || getActivity().getWindow().getDecorView() == null) {
            Logger.e("getActivity or getWindow or getDecorView is null!");
            return;
        }

        getActivity().getWindow().getDecorView().sendAccessibilityEvent(8);
    }

    @Override
    public void onSwitchButtonClicked(SwitchButtonPreference option) {
        // Without confirmation the switch is not turned on here; the legal notice screen opens
        // instead. With confirmation, a click always turns it off.
        if (!isLegalNoticeComfirmed()) {
            launchLegalNoticeFragment();
        } else {
            // Logged before the state and the flag are cleared.
            Analytics.logScreenEvent("006", "event0015", ResourceUtil.getString(R.string.off));
            setSwitchState(false);
        }
    }
}
