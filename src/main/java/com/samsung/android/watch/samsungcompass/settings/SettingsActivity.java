package com.samsung.android.watch.samsungcompass.settings;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_SETTINGS_PAGE;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.util.FragmentUtils;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

/**
 * Host activity for the settings pages.
 */
public class SettingsActivity extends FragmentActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        SamsungAnalyticsLogUtil.insertScreenView(SCREEN_ID_SETTINGS_PAGE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Installs the list only when no page is shown yet, so a return to this activity keeps
        // the page the user was on.
        if (getSupportFragmentManager().findFragmentById(R.id.view_fragment) == null) {
            FragmentUtils.replaceFragment(getSupportFragmentManager(), new SettingsMainFragment());
        }
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // Each page goes on top of the list, so a swipe (CompassPreferenceFragment) or back reveals it again.
        FragmentUtils.addFragment(getSupportFragmentManager(),
                getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), pref.getFragment()));
        return true;
    }
}
