/*
 * Hosts the main screen. onCreate places either CompassFragment or ChinaFragment, and only the
 * compass path listens for a charger being connected. While resumed, it asks for wrist-down to be
 * ignored and resumes the view model. At the end of every onResume, if the watch is charging, it
 * starts TerminateActivity, which ends the app. onPause clears the stored calibration flag unless
 * calibration is running.
 */
package com.samsung.android.watch.samsungcompass.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.compass.R;

import binding.MainActivityBinding;
import china.ChinaFragment;
import compass.CompassFragment;
import navigation.FragmentNavigator;
import preference.PreferenceHelper;
import receiver.PowerConnectionReceiver;
import theme.ThemeInitializer;
import util.ChargingUtil;
import util.CountryProvider;
import util.Logger;
import util.RegionChecker;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;

public class MainActivity extends FragmentActivity
{
    // Charging receiver
    public PowerConnectionReceiver powerReceiver;
    public Context appContext;
    /**
     * Set by onCreate and onRestart and cleared by the next onResume after one log line.
     */
    public boolean wasRestarted = false;
    public MainActivityBinding binding;

    /**
     * Starts an activity from the application context, which needs FLAG_ACTIVITY_NEW_TASK. Does
     * nothing when the watch is not charging.
     */
    public final void terminateIfCharging() {
        if (ChargingUtil.isCharging(appContext)) {
            Logger.info("Watch is charging.");

            Intent closeIntent = new Intent(appContext, TerminateActivity.class);
            closeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(closeIntent);
        }
    }

    public final void registerPowerReceiver()
    {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        powerReceiver = new PowerConnectionReceiver();
        registerReceiver(powerReceiver, filter);
    }

    /**
     * Writes the same preference key that CalibrationActivity sets while calibrating.
     */
    public final void saveCalibrationState(boolean state)
    {
        PreferenceHelper.getInstance(this).putBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE, state);
    }

    public final void setIgnoreWristDown(boolean ignore)
    {
        Logger.debug("Ignore Wrist Down : " + ignore);

        Intent ignoreWristDown = new Intent("com.samsung.android.hardware.sensormanager");
        ignoreWristDown.setAction("com.samsung.android.hardware.sensormanager.coord.IGNORE_WRIST_DOWN");
        ignoreWristDown.putExtra("enable", ignore);
        sendBroadcast(ignoreWristDown);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Logger.warn("OnCreate");
        wasRestarted = true;
        // Runs before super.onCreate and before the layout is inflated.
        ThemeInitializer.install(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        MainViewModel viewModel = new ViewModelProvider(this, new MainViewModel.Factory()).get(MainViewModel.class);

        binding.setViewModel(viewModel);

        FragmentManager fm = getSupportFragmentManager();

        appContext = getApplicationContext();

        Logger.debug("isComplication " +  getIntent().getBooleanExtra("complication",false));

        // ChinaFragment is chosen only when the region check fails and the country is exactly
        // "china". For example, a failed check with country "china" gives ChinaFragment, and a
        // failed check with any other country gives CompassFragment.
        if (RegionChecker.isCompassAllowed(appContext) || !"china".equals(new CountryProvider().getCountry()))
        {
            FragmentNavigator.replaceFragment(fm, new CompassFragment());
            // Registered only on the compass path, so powerReceiver stays null otherwise and
            // onDestroy skips unregistering.
            registerPowerReceiver();
        }
        else
        {
            FragmentNavigator.replaceFragment(fm, new ChinaFragment());
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        try
        {
            if (powerReceiver != null) {
                unregisterReceiver(powerReceiver);
            }
        }
        catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.warn("onPause");

        // The flag is cleared only when no calibration is running, so pausing during calibration
        // keeps it set.
        if (FragmentNavigator.isCalibrationRunning(appContext) == false)
        {
            saveCalibrationState(false);
        }

        setIgnoreWristDown(false);

        MainViewModel viewModel = binding.getViewModel();

        if (viewModel != null)
            viewModel.pause();
        else
            Logger.error("MainViewModel is null");
    }

    @Override
    public void onRestart() {
        Logger.debug("onRestart");
        wasRestarted = true;
        super.onRestart();
    }

    @Override
    public void onResume() {
        Logger.warn("OnResume");
        super.onResume();
        // Only the first resume after onCreate or onRestart writes the verification log line.
        if (wasRestarted)
        {
            wasRestarted = false;
            Log.i("VerificationLog", "Executed");
        }

        setIgnoreWristDown(true);

        MainViewModel viewModel = binding.getViewModel();
        if (viewModel != null)
            viewModel.resume();
        else
            Logger.error("MainViewModel is null");

            // Checked on every resume, including the first one after onCreate.
            terminateIfCharging();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
