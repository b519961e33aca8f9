/*
 * Hosts the settings screens: on creation it sets the settings layout, records a screen view for
 * analytics, and places a new SettingsMainFragment through FragmentUtils.
 */
package com.samsung.android.watch.samsungcompass.ui.settings;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_SETTINGS_PAGE;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.settings.SettingsMainFragment;

import com.samsung.android.watch.samsungcompass.util.FragmentUtils;

import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

public class SettingsActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings_activity);
        SamsungAnalyticsLogUtil.insertScreenView(SCREEN_ID_SETTINGS_PAGE);
        // A new main fragment is created on every onCreate call, including when the activity is
        // recreated with a saved bundle.
        FragmentUtils.replaceFragment(getSupportFragmentManager(), new SettingsMainFragment());
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
