/*
 * Shows a full-screen progress view backed by a ProgressViewModel and closes with an OK result
 * when the view model signals success or an expired timer. onCreate inflates the layout with this
 * activity as lifecycle owner and obtains the view model through its Factory. It then starts the
 * view model and observes three of its streams. Dismiss requests make the view model dismiss
 * itself, while success and timer expiry finish the activity.
 */
package com.samsung.android.watch.samsungcompass.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.compass.R;

import binding.ProgressActivityBinding;

import util.Logger;

public class ProgressActivity extends FragmentActivity {

    /**
     * The emitted value is ignored: any dismiss signal, true or false, calls dismiss.
     */
    public static void onDismissRequested(ProgressViewModel progress, Boolean destroyProgress) {
        progress.dismiss();
    }

    /**
     * Success and timer expiry both report RESULT_OK, so the caller cannot tell them apart from
     * the result code alone.
     */
    private void onSuccess(Boolean success) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void onTimerExpired(Boolean timerExpired) {
        Logger.info("Timer Expired destroy progress view");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProgressActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.progress_activity);
        // Set before observing, because the observers below are registered against
        // binding.getLifecycleOwner() and so follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        ProgressViewModel progress = new ViewModelProvider(this, new ProgressViewModel.Factory()).get(ProgressViewModel.class);
        binding.setViewModel(progress);

        Observer<Boolean> progressDismissRequestedObserver = null;
        if (progress != null) {
            progress.start();
            progressDismissRequestedObserver = destroyProgress -> onDismissRequested(progress, destroyProgress);
        } else {
            Logger.error("ProgressViewModel is null!");
        }

        Observer<Boolean> successObserver = this::onSuccess;
        Observer<Boolean> timerExpiredObserver = this::onTimerExpired;

        if (progress != null) {
            progress.getDismissRequested().observe(binding.getLifecycleOwner(), progressDismissRequestedObserver);
            progress.getSuccess().observe(binding.getLifecycleOwner(), successObserver);
            progress.getTimerExpired().observe(binding.getLifecycleOwner(), timerExpiredObserver);
        } else {
            Logger.error("ProgressViewModel is null!");
        }

        // Applied in code after inflation, so it overrides any background the layout declares.
        binding.progressLayout.setBackgroundColor(Color.BLACK);
    }
}
