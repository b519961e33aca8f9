/*
 * Declares the sensor service behind the compass. Callers start and stop sensing and calibration,
 * and register one listener type per kind of reading: heading, level, altitude, finish,
 * calibration status and pressure. getSlant turns a pitch and roll pair into an integer, and
 * retrieveAltitude asks for an altitude reading.
 */
package com.samsung.android.watch.samsungcompass.managers;

public interface CompassSensorManager {
    void startSensor();

    void stopSensor();

    void startCalibration();

    void stopCalibration();

    void addCompassListener(CompassListener listener);

    void removeCompassListener(CompassListener listener);

    void addLevelListener(LevelListener listener);

    void removeLevelListener(LevelListener listener);

    void addAltitudeListener(AltitudeListener listener);

    void removeAltitudeListener(AltitudeListener listener);

    void addFinishListener(FinishListener listener);

    void removeFinishListener(FinishListener listener);

    void addMagneticStrengthListener(MagneticStrengthListener listener);

    void removeMagneticStrengthListener(MagneticStrengthListener listener);

    void addPressureListener(PressureListener listener);

    void removePressureListener(PressureListener listener);

    /**
     * Takes the pitch and roll in the same float form that LevelListener delivers.
     */
    int getSlant(float pitch, float roll);

    void retrieveAltitude();

    interface CompassListener {
        void onCompassChanged(float bearing, String orientation);
    }

    interface LevelListener {
        void onLevelChanged(float pitch, float roll);
    }

    interface AltitudeListener {
        void onUpdated(float altitude);
    }

    interface FinishListener {
        void onFinish(boolean isSuccess, boolean networkAvailable);
    }

    interface MagneticStrengthListener {
        void onCalibrationStatusChanged(boolean status);
    }

    interface PressureListener {
        void onPressureChanged(float pressure);
    }
}
