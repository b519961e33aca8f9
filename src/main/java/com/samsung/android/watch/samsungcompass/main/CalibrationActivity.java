/*
 * Runs a full-screen calibration page that closes only after two events have both happened: a
 * four-second countdown has ended, and the view model reports calibration as no longer enabled.
 * mIsFinishCondition records which of the two arrived first, so whichever comes second calls
 * finish. Back presses and touches on the main container are swallowed while the page is shown.
 * Resuming and pausing toggle a wrist-down broadcast, and pausing also cancels the countdown and
 * treats it as over. onDestroy stops calibration through the view model.
 */
package com.samsung.android.watch.samsungcompass.main;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_CALIBRATION_COMPLETED;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_CALIBRATION_PAGE;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.databinding.CalibrationActivityBinding;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

public class CalibrationActivity extends FragmentActivity {

    /**
     * States of mIsFinishCondition: START is set once onCreate starts the countdown, FINISH and
     * COUNTDOWN_FINISH mark the event that arrived first, and DONE_FINISH follows the call to
     * finish.
     */
    private static final int CALIBRATION_FINISH = 2;
    private static final int COUNTDOWN_FINISH = 1;
    private static final int CALIBRATION_DONE_FINISH = 0;
    private static final int CALIBRATION_START = 4;

    private CalibrationActivityBinding mBinding;

    private int mIsFinishCondition;

    /**
     * Duration and tick interval are both 4000 ms, so the countdown ends about four seconds after
     * start.
     */
    CountDownTimer mCountDownTimer = new CountDownTimer(4000, 4000) {
        // Remaining time from the latest tick; it is sent as the value of the completion analytics
        // event.
        long screenDuration = 0;
        @Override
        public void onTick(long millisUntilFinished) {
            Logger.d("on Tick: " + millisUntilFinished);
            screenDuration = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            Logger.d("finish count");
            // Calibration has already reported done, so the countdown is the second event and the
            // page closes.
            if (mIsFinishCondition == CALIBRATION_FINISH) {
                finish();
                mIsFinishCondition = CALIBRATION_DONE_FINISH;
                SamsungAnalyticsLogUtil.sendCustomEventLog(SCREEN_ID_CALIBRATION_PAGE, EVENT_ID_CALIBRATION_COMPLETED, String.valueOf(screenDuration));
            } else {
                mIsFinishCondition = COUNTDOWN_FINISH;
                Logger.i("COUNTDOWN_FINISH but finish not calibration");
            }
        }
    };

    @Override
    public void onBackPressed() {
        Logger.e("ignore back button on calibration activity");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SamsungAnalyticsLogUtil.insertScreenView(SCREEN_ID_CALIBRATION_PAGE);
        mBinding = DataBindingUtil.setContentView(this, R.layout.calibration_activity);
        CalibrationViewModel viewModel =
                new ViewModelProvider(this, new CalibrationViewModel.CalibrationViewModelFactory())
                        .get(CalibrationViewModel.class);
        mBinding.setViewModel(viewModel);

        // LiveData delivers values only once this activity is started, and by then onCreate has
        // set the state to CALIBRATION_START, so the initial true value changes nothing.
        viewModel.getCalibrationEnabled().observe(this, isCalibrationEnabled -> {
            if (!isCalibrationEnabled) {
                // Example: the countdown ended first (COUNTDOWN_FINISH), then false arrives and
                // the page closes; if false arrives first, the state becomes CALIBRATION_FINISH
                // and the countdown's onFinish closes the page instead.
                if (mIsFinishCondition == COUNTDOWN_FINISH) {
                    finish();
                    mIsFinishCondition = CALIBRATION_DONE_FINISH;
                } else {
                    mIsFinishCondition = CALIBRATION_FINISH;
                    Logger.i("CALIBRATION_FINISH but finish not count");
                }
            } else {
                // A new enabled report after calibration had finished but before the countdown
                // ended restarts calibration; the state stays CALIBRATION_FINISH, so the countdown
                // can still close the page.
                if (mIsFinishCondition == CALIBRATION_FINISH) {
                    Logger.i("CALIBRATION_FINISH in count time but request calibration again");
                    mBinding.getViewModel().startCalibration();
                }
            }
        });
        // Stores the flag true, which keeps MainActivity from opening another calibration page
        // while this one is up.
        setCalibrationState(true);

        // Returning true consumes every touch on the container, so nothing under it reacts.
        mBinding.mainContainer.setOnTouchListener((v, event) -> true);
        mBinding.mainContainer.setBackgroundColor(Color.BLACK);
        mBinding.getViewModel().startCalibration();

        // The timer's callbacks come through a Handler on this thread, so they cannot run before
        // onCreate sets CALIBRATION_START below.
        mCountDownTimer.start();
        mIsFinishCondition = CALIBRATION_START;
        Logger.d("start count");
    }

    private void setCalibrationState(boolean state) {
        CompassPreferenceHelper.create(getApplicationContext())
                .putBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE, state);
    }

    /**
     * Returns true when the stored flag is false.
     */
    private boolean getCalibrationState() {
        CompassPreferenceHelper helper = CompassPreferenceHelper.create(getApplicationContext());
        Logger.i("state : " + helper.getBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE));
        return !helper.getBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE);
    }

    private void setIgnoreWristDown(boolean enable) {
        Logger.d("Ignore Wrist Down : " + enable + " in calibration activity");
        final String SENSOR_INTENT = "com.samsung.android.hardware.sensormanager";
        final String ACTION_IGNORE_WRIST = SENSOR_INTENT +
                ".coord.IGNORE_WRIST_DOWN";

        // The constructor's action string is replaced by setAction, so the broadcast carries the
        // IGNORE_WRIST_DOWN action and the boolean enable extra.
        Intent intent = new Intent(SENSOR_INTENT);
        intent.setAction(ACTION_IGNORE_WRIST);
        intent.putExtra("enable", enable);
        sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        setIgnoreWristDown(true);
        // Sends a focus event from the window's root view to accessibility services on each
        // resume.
        getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.i("pause");
        setIgnoreWristDown(false);
        // Pausing cancels the countdown and counts it as already over, so any later false report
        // closes the page at once.
        mCountDownTimer.cancel();
        mIsFinishCondition = COUNTDOWN_FINISH;

        // A stored flag of true is set false and a flag of false stays false, so after a pause the
        // flag is always false.
        if (!getCalibrationState()) {
            setCalibrationState(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("onDestroy");
        // Calibration is stopped only here, not on pause.
        mBinding.getViewModel().stopCalibration();
    }
}
