package com.samsung.android.watch.samsungcompass.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.watch.compass.R;

import navigation.FragmentNavigator;

import util.Analytics;

/**
 * Entry activity for settings. It only hosts SettingsMainFragment.
 */
public class SettingsActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings_activity);
        Analytics.logScreen("005");
        // Runs on every onCreate, including recreation with a saved bundle, so a new
        // SettingsMainFragment is installed each time.
        FragmentNavigator.replaceFragment(getSupportFragmentManager(), new SettingsMainFragment());
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
