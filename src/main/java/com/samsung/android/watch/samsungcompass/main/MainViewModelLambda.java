/*
 * Forwards each calibration status report from CompassSensorManager to
 * CompassViewModel.setLiveDataValue, together with the MutableLiveData given at construction; its
 * code matches CalibrationViewModelLambda and differs only in which view model creates it.
 */
package com.samsung.android.watch.samsungcompass.main;

import androidx.lifecycle.MutableLiveData;

import com.samsung.android.watch.samsungcompass.managers.CompassSensorManager;

public final class MainViewModelLambda implements CompassSensorManager.MagneticStrengthListener {
    public final MutableLiveData liveData;

    public MainViewModelLambda(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override // com.samsung.android.watch.samsungcompass.managers.CompassSensorManager.MagneticStrengthListener
    public final void onCalibrationStatusChanged(boolean calibrated) {
        com.samsung.android.watch.samsungcompass.main.compass.CompassViewModel.setLiveDataValue(this.liveData, calibrated);
    }
}
