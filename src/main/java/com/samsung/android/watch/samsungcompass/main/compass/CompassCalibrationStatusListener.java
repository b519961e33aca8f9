/*
 * Passes each calibration status change from the compass sensor manager to
 * CompassViewModel.setLiveDataValue, together with the MutableLiveData given at construction, so
 * the new calibrated flag reaches that LiveData.
 */
package com.samsung.android.watch.samsungcompass.main.compass;

import androidx.lifecycle.MutableLiveData;

import com.samsung.android.watch.samsungcompass.managers.CompassSensorManager;

public final class CompassCalibrationStatusListener implements CompassSensorManager.MagneticStrengthListener {
    public final MutableLiveData data;

    public CompassCalibrationStatusListener(MutableLiveData mutableLiveData) {
        this.data = mutableLiveData;
    }

    @Override
    public final void onCalibrationStatusChanged(boolean calibrated) {
        CompassViewModel.setLiveDataValue(this.data, calibrated);
    }
}
