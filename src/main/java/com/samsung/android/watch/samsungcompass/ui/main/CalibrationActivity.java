/*
 * Keeps the calibration screen open until two events have both happened, in either order: a
 * 4-second countdown ends, and the view model reports that calibration finished. The int state
 * field links the timer callback and the result observer. 4 means neither event has happened yet.
 * 1 means the countdown counts as over, because it finished or the screen was paused. 2 means
 * calibration finished first. 0 is set when the screen closes. onCreate requests calibration and
 * starts the countdown, and onResume and onPause attach and detach the observer and run or stop
 * the view model. A still image replaces the animation when animations are switched off.
 */
package com.samsung.android.watch.samsungcompass.ui.main;

import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.EVENT_ID_CALIBRATION_COMPLETED;
import static com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsConstants.SCREEN_ID_CALIBRATION_PAGE;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.compass.R;

import binding.CalibrationActivityBinding;
import preference.PreferenceHelper;
import receiver.PowerConnectionReceiver;
import util.Analytics;
import util.Logger;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;

public class CalibrationActivity extends FragmentActivity
{
    public CalibrationActivityBinding binding;
    public ContentObserver settingsObserver; // watches the remove_animations setting
    public Context appContext;
    public PowerConnectionReceiver calibrationReceiver;
    /**
     * Worked example: onCreate sets 4, the timer ends and sets 1, then a false result arrives,
     * sees 1 and closes the screen with success.
     */
    public int state = 0;

    /**
     * Both the total and the tick interval are 4000 ms, so there are only a few ticks before
     * onFinish. onPause cancels the timer and nothing in this class starts it again.
     */
    public CountDownTimer countdownTimer = new CountDownTimer(4000,4000) {

        // Remaining milliseconds from the latest onTick, sent as the value of the completion
        // event.
        long remainingMillis = 0;

        @Override
        public void onFinish() {
            Logger.debug("finish count");

            // Calibration already reported success, so both conditions now hold: return success to
            // the caller, close, and log completion.
            if (state == 2)
            {
                setResultFinished(true);
                CalibrationActivity.this.finish();
                state = 0;
                Analytics.logEvent(SCREEN_ID_CALIBRATION_PAGE,
                        EVENT_ID_CALIBRATION_COMPLETED,
                        String.valueOf(remainingMillis));
            }
            else
            {
                // Calibration is not done yet, and 1 lets onCalibrationFinished close the screen
                // as soon as a success arrives.
                state = 1;
                Logger.warn("COUNTDOWN_FINISH but finish not calibration");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            Logger.debug("on Tick: " + millisUntilFinished);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * True only when the stored calibration flag is false. With no application context it returns
     * false, which onPause treats as a set flag.
     */
    public final boolean isCalibrationPending()
    {
        boolean pending = false;
        if (appContext != null)
        {
            PreferenceHelper p = PreferenceHelper.getInstance(appContext);
            Logger.warn("state : " + p.getBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE));

            if (p.getBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE) == false)
                pending = true;

        }
        else
        {
            Logger.error("Application context is null!!!");
        }

        return pending;
    }

    /**
     * Observers are bound to this activity. onPause removes them and onResume adds them again, so
     * results arrive only while resumed. An observer already attached is not attached again.
     */
    public final void observeViewModel(boolean observe)
    {
        // Reads the view model back from the binding, so it must not run before onCreate has
        // called setViewModel.
        CalibrationViewModel viewModel = binding.getViewModel();

        if (viewModel != null)
        {
            // False detaches every observer owned by this activity. True attaches one only when
            // the LiveData has no observers at all, so repeated resumes do not stack callbacks
            // that each run onCalibrationFinished.
            if (observe == false)
                viewModel.getCalibrationResult().removeObservers(this);
            else if (!viewModel.getCalibrationResult().hasObservers())
                viewModel.getCalibrationResult().observe(this, calibrationFinish -> onCalibrationFinished(viewModel, calibrationFinish));
        }
        else
        {
            Logger.error("CalibrationViewModel is null");
        }
    }

    public final void registerPowerReceiver()
    {
        // Listens only for a charger being plugged in, and the field keeps the receiver so
        // onDestroy can unregister it.
        final IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        calibrationReceiver = new PowerConnectionReceiver();
        registerReceiver(calibrationReceiver, filter);
    }

    public final void setResultFinished(boolean isFinished)
    {
        // The caller reads the boolean extra isCalibrationFinished. The result code is RESULT_OK
        // even when the value is false.
        Intent intent = new Intent();
        intent.putExtra("isCalibrationFinished", isFinished);
        CalibrationActivity.this.setResult(RESULT_OK, intent);
    }

    public final void saveCalibrationState(boolean state)
    {
        if (appContext != null)
        {
            PreferenceHelper p = PreferenceHelper.getInstance(appContext);
            p.putBoolean(CompassPreferenceConstants.KEY_CALIBRATION_STATE, state);
        }
        else
        {
            Logger.error("Application context is null!!!");
        }
    }

    public final void setIgnoreWristDown(boolean ignore)
    {
        Logger.debug("Ignore Wrist Down : " + ignore + " in calibration activity");

        // setAction replaces the action given to the constructor, so only the second string is
        // broadcast. The enable extra carries the flag: true from onResume, false from onPause.
        Intent ignoreWristDown = new Intent("com.samsung.android.hardware.sensormanager");
        ignoreWristDown.setAction("com.samsung.android.hardware.sensormanager.coord.IGNORE_WRIST_DOWN");
        ignoreWristDown.putExtra("enable", ignore);
        sendBroadcast(ignoreWristDown);
    }

    private void onCalibrationFinished(CalibrationViewModel viewModel,Boolean isCalibrationStopped)
    {
        // False means calibration ended normally. True means it stopped, which matters only in
        // state 2.
        if (isCalibrationStopped == false)
        {
            // The countdown is already over or the screen was paused, so this result completes
            // both conditions.
            if (state == 1)
            {
                setResultFinished(true);
                CalibrationActivity.this.finish();
                state = 0;
            }
            else
            {
                // The countdown is still running, and its onFinish will see 2 and close the
                // screen.
                state = 2;
                Logger.warn("CALIBRATION_FINISH but finish not count");
            }
        }
        else
        {
            // Calibration had finished but then reported a stop before the countdown ended, so it
            // is requested again. In every other state a stop is ignored.
            if (state == 2)
            {
                Logger.warn("CALIBRATION_FINISH in count time but request calibration again");

                if (viewModel != null)
                    viewModel.requestCalibration();
                else
                    Logger.error("CalibrationViewModel is null");
            }
        }
    }

    /**
     * Always returns true, so every touch on the calibration container is consumed there.
     */
    public static boolean consumeTouch(View v, MotionEvent event)
    {
        return true;
    }

    // region override
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Analytics.logScreen(SCREEN_ID_CALIBRATION_PAGE);

        binding = DataBindingUtil.setContentView(this, R.layout.calibration_activity);

        CalibrationViewModel viewModel = new ViewModelProvider(this, new CalibrationViewModel.Factory()).get(CalibrationViewModel.class);

        binding.setViewModel(viewModel);

        appContext = getApplicationContext();

        if (appContext != null)
        {
            // A missing setting reads as 0. Only exactly 1 shows the still image, and any other
            // value keeps the layout's own visibility.
            int animation_removed = Settings.Global.getInt(appContext.getContentResolver(),
                    "remove_animations", 0);

            if (animation_removed == 1) {
                Logger.warn("Animation removed, calibration image is shown.");
                binding.calibrationImage.setVisibility(View.VISIBLE);
            }

            // The handler is on the main looper, so onChange runs on the UI thread, where the
            // visibility of the image may be changed. Unlike onCreate, it also hides the image
            // when the value is not 1.
            settingsObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    super.onChange(selfChange);
                    int animation_removed = Settings.Global.getInt(appContext.getContentResolver(),
                            "remove_animations", 0);

                    if (animation_removed == 1) {
                        Logger.warn("Animation removed, calibration image is shown.");
                        binding.calibrationImage.setVisibility(View.VISIBLE);
                    } else {
                        Logger.warn("Animation re-activated, calibration image is hidden.");
                        binding.calibrationImage.setVisibility(View.INVISIBLE);
                    }
                }
            };

            // notifyForDescendants is false, so only this exact settings URI triggers the
            // observer. It stays registered until onDestroy.
            appContext.getContentResolver().registerContentObserver(Settings.Global.getUriFor("remove_animations"),
                    false, settingsObserver);
        }
        else
        {
            Logger.error("Application context is null!!!");
        }

        // The observer is attached before calibration is requested. The stored flag is set true
        // and stays so until onPause clears it.
        observeViewModel(true);
        saveCalibrationState(true);
        registerPowerReceiver();

        binding.calibrationContainer.setOnTouchListener(( v,  event) -> consumeTouch(v, event));
        binding.calibrationContainer.setBackgroundColor(Color.BLACK);

        if (viewModel != null)
            viewModel.requestCalibration();
        else
            Logger.error("CalibrationViewModel is null");

        countdownTimer.start();
        // 4 is set only after the timer starts, meaning neither the countdown nor calibration has
        // finished yet.
        state = 4;

        Logger.debug("start count");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("onDestroy");

        CalibrationViewModel viewModel = binding.getViewModel();
        // Lets the view model let go of whatever it holds before the settings observer and the
        // receiver are unregistered.
        if (viewModel != null)
            viewModel.release();
        else
            Logger.error("CalibrationViewModel is null");
        appContext.getContentResolver().unregisterContentObserver(settingsObserver);

        try
        {
            // An IllegalArgumentException from unregistering a receiver that is not registered is
            // only logged.
            if (calibrationReceiver != null)
            {
                unregisterReceiver(calibrationReceiver);
            }
        }
        catch (IllegalArgumentException e)
        {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.warn("onPause");

        setIgnoreWristDown(false);
        countdownTimer.cancel();
        // Together with the cancelled timer, 1 means that after a resume, the first success result
        // closes the screen at once, since the countdown is not started again.
        state = 1;

        // Clear the stored calibration state unless it is already cleared.
        if (isCalibrationPending() == false)
        {
            saveCalibrationState(false);
        }

        CalibrationViewModel viewModel = binding.getViewModel();

        if (viewModel != null)
        {
            // Detach the observer first so no result is handled while paused, then pause the view
            // model and stop its listening.
            observeViewModel(false);
            viewModel.pause();
            viewModel.stopListening();
        }
        else
        {
            Logger.error("CalibrationViewModel is null");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("onResume");

        // Wrist-down is ignored only between onResume and onPause.
        setIgnoreWristDown(true);

        CalibrationViewModel viewModel = binding.getViewModel();
        if (viewModel != null)
        {
            // This mirrors onPause in reverse: the observer is attached before the view model
            // resumes and starts.
            observeViewModel(true);
            viewModel.resume();
            viewModel.start();
        }
        else
        {
            Logger.error("CalibrationViewModel is null");
        }

        // Sends a focus event from the decor view when the screen comes back, for accessibility
        // services.
        getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

    }
    // endregion
}
