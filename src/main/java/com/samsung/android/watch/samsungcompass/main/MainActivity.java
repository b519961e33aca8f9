/*
 * Hosts the compass screens and opens the calibration page when the sensor reports that
 * calibration is needed. onCreate chooses the fragments from the launching intent and observes the
 * view model's calibration report. The view model's sensor work and listener run only between
 * onResume and onPause, together with the wrist-down broadcast. A preference flag, read and
 * written through CompassPreferenceHelper, decides whether another calibration page may open.
 */
package com.samsung.android.watch.samsungcompass.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.databinding.ActivityMainBinding;
import com.samsung.android.watch.samsungcompass.main.compass.CompassFragment;
import com.samsung.android.watch.samsungcompass.main.compass.DetailInfoFragment;
import com.samsung.android.watch.samsungcompass.util.FragmentUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;

/**
 * The main Activity for compass app.
 */

public class MainActivity extends FragmentActivity {

    ActivityMainBinding mBinding;
    private static final String VERIFICATION_LOG = "VerificationLog";

    /**
     * Set in onCreate and onRestart and cleared on the next onResume, which then writes a log
     * line.
     */
    private boolean mExecuted = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Log.i(VERIFICATION_LOG, "OnCreate");
        mExecuted = true;

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        MainViewModel viewModel =
                new ViewModelProvider(this, new MainViewModel.MainViewModelFactory()).get(MainViewModel.class);
        mBinding.setViewModel(viewModel);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With the complication extra, the detail fragment is added over the compass fragment;
        // without it, only the compass fragment is shown.
        boolean is_complication = getIntent().getBooleanExtra("complication", false);
        Logger.d("isComplication " + is_complication);
        if (is_complication) {
            FragmentUtils.replaceFragment(fragmentManager, new CompassFragment());
            FragmentUtils.addFragment(fragmentManager, new DetailInfoFragment());
        } else {
            FragmentUtils.replaceFragment(fragmentManager, new CompassFragment());
        }

        // Opens calibration on each enabled report while the stored flag is false, and sets the
        // flag so the fragment's observer of the same report does not open a second screen.
        // CalibrationActivity sets the flag true again in onCreate.
        viewModel.getCalibrationEnabled().observe(this, isCalibrationEnabled -> {
            if (isCalibrationEnabled) {
                if (getCalibrationState()) {
                    Logger.d("showCalibrationView");
                    setCalibrationState(true);
                    Intent intent = new Intent(getApplicationContext(), CalibrationActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns true when the stored flag is false, which means a calibration page may be opened.
     */
    private boolean getCalibrationState() {
        CompassPreferenceHelper helper = CompassPreferenceHelper.create(getApplicationContext());
        Logger.i("state : " + helper.getBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE));
        return !helper.getBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE);
    }

    private void setCalibrationState(boolean state) {
        CompassPreferenceHelper.create(this)
                .putBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE, state);
    }

    @Override
    protected void onStart() { super.onStart(); }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i("onPause");
        // A flag of true becomes false and false stays false, so after a pause the next enabled
        // report can open calibration again.
        if (!getCalibrationState()) {
            setCalibrationState(false);
        }
        setIgnoreWristDown(false);
        // Stops the sensor and removes the listener, so no calibration reports arrive while
        // paused.
        mBinding.getViewModel().stop();
    }

    @Override
    protected void onResume() {
        Log.i(VERIFICATION_LOG, "ON-RESUME");
        super.onResume();
        if (mExecuted) {
            mExecuted = false;
            Log.i(VERIFICATION_LOG, "Executed");
        }
        setIgnoreWristDown(true);
        // Pairs with stop in onPause; each resume starts the sensor and registers the listener
        // again.
        mBinding.getViewModel().start();
    }

    @Override
    protected void onRestart() {
        Logger.d("onRestart");
        mExecuted = true;
        super.onRestart();
    }

    private void setIgnoreWristDown(boolean enable) {
        Logger.d("Ignore Wrist Down : " + enable);
        final String SENSOR_INTENT = "com.samsung.android.hardware.sensormanager";
        final String ACTION_IGNORE_WRIST = SENSOR_INTENT +
                ".coord.IGNORE_WRIST_DOWN";

        // The action given to the constructor is replaced by setAction, so the broadcast carries
        // the IGNORE_WRIST_DOWN action and the boolean enable extra.
        Intent intent = new Intent(SENSOR_INTENT);
        intent.setAction(ACTION_IGNORE_WRIST);
        intent.putExtra("enable", enable);
        sendBroadcast(intent);
    }
}
