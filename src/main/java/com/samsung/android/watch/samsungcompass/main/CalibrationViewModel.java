/*
 * Exposes whether calibration is enabled as LiveData fed by the sensor manager's magnetic strength
 * reports, and forwards start and stop calls to that manager. The listener is registered in the
 * constructor and removed in onCleared, so reports reach the LiveData for the whole life of the
 * view model.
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

public class CalibrationViewModel extends ViewModel {

    private final MutableLiveData<Boolean> mCalibrationEnabled = new MutableLiveData<>();

    /**
     * Each report is written with setValue, which LiveData only accepts on the main thread.
     */
    private final CompassSensorManager.MagneticStrengthListener mMagneticStrengthListener =
            mCalibrationEnabled::setValue;
    private final CompassSensorManager mSensorManager;

    public CalibrationViewModel(CompassSensorManager sensorManager) {
        mSensorManager = sensorManager;
        mSensorManager.addMagneticStrengthListener(mMagneticStrengthListener);
        // Starts as true so observers see an enabled state before any report.
        mCalibrationEnabled.setValue(true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.d("CalibrationViewModel cleared");
        mSensorManager.removeMagneticStrengthListener(mMagneticStrengthListener);
    }

    public void startCalibration() {
        mSensorManager.startCalibration();
    }

    public void stopCalibration() {
        mSensorManager.stopCalibration();
    }

    public LiveData<Boolean> getCalibrationEnabled() {
        return mCalibrationEnabled;
    }

    static class CalibrationViewModelFactory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        @SuppressWarnings("all")
        public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
            // Ignores modelClass and always builds a CalibrationViewModel on the manager returned
            // by CompassSensorManagerImpl.getInstance().
            return (T) new CalibrationViewModel(CompassSensorManagerImpl.getInstance());
        }
    }
}
