/*
 * Turns the sensor manager's magnetic strength reports into calibration LiveData for MainActivity.
 * start and stop must be called in pairs: start runs the sensor and adds the listener, and stop
 * stops the sensor and removes the listener, so reports arrive only between them. The LiveData has
 * no initial value, so observers get nothing until the first report.
 */
package com.samsung.android.watch.samsungcompass.main;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.samsungcompass.managers.CompassSensorManager;
import com.samsung.android.watch.samsungcompass.managers.CompassSensorManagerImpl;
import com.samsung.android.watch.samsungcompass.util.Logger;

public class MainViewModel extends ViewModel {

    private final CompassSensorManager mSensorManager;

    private final MutableLiveData<Boolean> mCalibrationEnabled = new MutableLiveData<>();

    /**
     * Writes each report with setValue, which must happen on the main thread.
     */
    private final CompassSensorManager.MagneticStrengthListener mMagneticStrengthListener =
            mCalibrationEnabled::setValue;

    public MainViewModel(CompassSensorManager sensorManager) {
        mSensorManager = sensorManager;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.d("MainViewModel cleared");
    }

    public LiveData<Boolean> getCalibrationEnabled() {
        return mCalibrationEnabled;
    }

    public void start() {
        mSensorManager.startSensor();
        mSensorManager.addMagneticStrengthListener(mMagneticStrengthListener);
    }

    public void stop() {
        mSensorManager.stopSensor();
        mSensorManager.removeMagneticStrengthListener(mMagneticStrengthListener);
    }

    static class MainViewModelFactory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        @SuppressWarnings("all")
        public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
            // Ignores modelClass and always returns a MainViewModel on the manager returned by
            // CompassSensorManagerImpl.getInstance().
            return (T) new MainViewModel(CompassSensorManagerImpl.getInstance());
        }
    }

}
