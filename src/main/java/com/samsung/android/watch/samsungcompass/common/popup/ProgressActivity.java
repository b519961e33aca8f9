/*
 * Shows a black progress screen while a location and then an altitude are obtained, and closes
 * itself with RESULT_OK. It binds a ProgressViewModel built by its factory, starts location
 * listening, and observes three signals. A found location triggers an altitude refresh, and either
 * the server-update finish or the 30-second life timer ends the activity.
 */
package com.samsung.android.watch.samsungcompass.common.popup;

import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.databinding.ProgressActivityBinding;
import com.samsung.android.watch.samsungcompass.util.Logger;

import java.util.Objects;

public class ProgressActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ProgressActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.progress_activity);
        // The lifecycle owner must be set before the observers below, since they read it back
        // through getLifecycleOwner and requireNonNull would throw on null.
        binding.setLifecycleOwner(this);
        binding.setViewModel(new ViewModelProvider(this, new ProgressViewModel.ProgressViewModelFactory()).get(ProgressViewModel.class));
        binding.getViewModel().addLocationListener();
        Observer<Boolean> observerFoundLocation = value -> binding.getViewModel().refreshAltitude();
        Observer<Boolean> observerUpdatedServerEnabled = value -> {
            setResult(RESULT_OK);
            finish();
        };
        Observer<Boolean> observerLifecycleTimerExpired = value -> {
            Logger.i("Timer Expired destroy progress view");
            setResult(RESULT_OK);
            finish();
        };
        // The provider keeps one model per owner and class, so this returns the instance created
        // above rather than a new one.
        binding.setViewModel(new ViewModelProvider(this, new ProgressViewModel.ProgressViewModelFactory()).get(ProgressViewModel.class));
        binding.getViewModel().getFoundLocation().observe(Objects.requireNonNull(binding.getLifecycleOwner()), observerFoundLocation);
        binding.getViewModel().getUpdatedServerEnabled().observe(binding.getLifecycleOwner(), observerUpdatedServerEnabled);
        binding.getViewModel().getLifecycleTimerExpired().observe(binding.getLifecycleOwner(), observerLifecycleTimerExpired);

        binding.mainContainer.setBackgroundColor(Color.BLACK);
    }
}
