/*
 * Turns raw magnetic, pressure and rotation-vector readings into compass, level, pressure and
 * calibration callbacks, and turns weather results into an altitude, all through one process-wide
 * instance. A single SensorEventListener is registered for every sensor, and onSensorChanged
 * routes each event by sensor type. While calibration runs, it looks only at magnetic accuracy and
 * drops everything else. The latest barometer reading is kept in mPressure so that, after
 * retrieveAltitude asks the weather provider to refresh, it can be combined with the reference
 * pressure and temperature. Weather results reach this class only once addFinishListener has
 * attached mWeatherListener to the provider.
 */
package com.samsung.android.watch.samsungcompass.managers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.util.CompassUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.weatherprovider.WeatherProvider;
import com.samsung.android.watch.samsungcompass.weatherprovider.WeatherProviderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompassSensorManagerImpl implements CompassSensorManager {
    /**
     * SensorManager accuracy constants rise from unreliable to high, so a magnetic reading at or
     * above this level counts as calibrated and anything below it counts as needing calibration.
     */
    private static final int MAGNETIC_FIELD_OK_ACCURACY = SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM;

    /**
     * Built eagerly when the class loads. The constructor reads CompassApplication.getInstance(),
     * so the application context must exist before any code touches this class.
     */
    private static final CompassSensorManager mInstance = new CompassSensorManagerImpl();

    /**
     * True from startCalibration until the first magnetic reading at MAGNETIC_FIELD_OK_ACCURACY,
     * or until stopCalibration. While it is true, onSensorChanged ignores every non-magnetic
     * event.
     */
    private boolean mIsCalibrationRunning;

    /**
     * Latch that makes a low-accuracy reading outside calibration notify only once. It is cleared
     * only when calibration succeeds or stopCalibration runs, so a later rise in accuracy alone
     * does not re-arm it.
     */
    private boolean mCurrentCalibrationNeeded;

    /**
     * A success computes and delivers the altitude before finish listeners hear of it, and a
     * success always reports the network as available.
     */
    private final WeatherProvider.WeatherListener mWeatherListener = new WeatherProvider.WeatherListener() {
        @Override
        public void onSuccess(float referencePressure, float temperature) {
            CompassSensorManagerImpl.this.onWeatherUpdate(referencePressure, temperature);
            CompassSensorManagerImpl.this.onFinish(true, true);
        }

        @Override
        public void onFail(boolean networkAvailable) {
            CompassSensorManagerImpl.this.onFinish(false, networkAvailable);
        }
    };

    /**
     * Plain ArrayLists: adding the same listener twice makes it called twice, and remove drops
     * only the first match.
     */
    private final List<AltitudeListener> mAltitudeListeners = new ArrayList<>();

    private final List<PressureListener> mPressureListeners = new ArrayList<>();

    private final List<MagneticStrengthListener> mMagneticStrengthListeners = new ArrayList<>();

    private final List<CompassListener> mCompassListeners = new ArrayList<>();

    private final List<LevelListener> mLevelListeners = new ArrayList<>();

    private final List<FinishListener> mFinishListeners = new ArrayList<>();

    /**
     * Last barometer reading, 0 until the pressure sensor has reported. calculateAltitude divides
     * by it.
     */
    private float mPressure;

    private final SensorEventListener mSensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(final Sensor sensor, int accuracy) { /* ignore */ }

        @Override
        public void onSensorChanged(SensorEvent event) {
            final int sensorType = event.sensor.getType();
            final int magneticAccuracy = event.accuracy;

            // Copied because the framework may reuse the SensorEvent and its values array after
            // this callback returns.
            final float[] values = event.values.clone();

            // During calibration only magnetic accuracy matters, so compass, level and pressure
            // listeners receive nothing until calibration ends.
            if (mIsCalibrationRunning) {
                if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
                    if (magneticAccuracy >= MAGNETIC_FIELD_OK_ACCURACY) {
                        Logger.i("calibration done");
                        mCurrentCalibrationNeeded = false;
                        // Reports false (no calibration needed) to magnetic-strength listeners and
                        // clears mIsCalibrationRunning, so later events take the normal path
                        // below.
                        handleCalibrationEvent(magneticAccuracy, false);
                    } else {
                        mCurrentCalibrationNeeded = true;
                    }
                }
                return;
            }

            if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
                // calibration needed
                if (magneticAccuracy < MAGNETIC_FIELD_OK_ACCURACY && !mCurrentCalibrationNeeded) {
                    Logger.w("magnetic sensor accuracy " + magneticAccuracy + " too low , calibration need");
                    // Fires once per drop because mCurrentCalibrationNeeded stays true afterwards.
                    // For example, accuracies LOW, LOW, HIGH, LOW notify only at the first LOW.
                    handleCalibrationEvent(magneticAccuracy, true);
                    mCurrentCalibrationNeeded = true;
                }
            } else if (sensorType == Sensor.TYPE_PRESSURE) {
                handlePressureEvent(values);
            } else if (sensorType == Sensor.TYPE_ROTATION_VECTOR) {
                handleRotationVectorEvent(values);
            }
        }
    };

    private final SensorManager mSensorManager;

    private final WeatherProvider mWeatherProvider;

    /**
     * Private, so mInstance is the only instance.
     */
    private CompassSensorManagerImpl() {
        Context context = CompassApplication.getInstance();
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mWeatherProvider = WeatherProviderFactory.getWeatherProvider();
    }

    public static CompassSensorManager getInstance() {
        return mInstance;
    }

    @Override
    public void addPressureListener(final PressureListener listener) {
        Objects.nonNull(listener);
        mPressureListeners.add(listener);
    }

    @Override
    public void removePressureListener(final PressureListener listener) {
        Objects.nonNull(listener);
        mPressureListeners.remove(listener);
    }

    @Override
    public void addCompassListener(final CompassListener listener) {
        Objects.nonNull(listener);
        mCompassListeners.add(listener);
    }

    @Override
    public void removeCompassListener(final CompassListener listener) {
        Objects.nonNull(listener);
        mCompassListeners.remove(listener);
    }

    @Override
    public void addLevelListener(final LevelListener listener) {
        Objects.nonNull(listener);
        mLevelListeners.add(listener);
    }

    @Override
    public void removeLevelListener(final LevelListener listener) {
        Objects.nonNull(listener);
        mLevelListeners.remove(listener);
    }

    @Override
    public void addAltitudeListener(final AltitudeListener listener) {
        Objects.nonNull(listener);
        mAltitudeListeners.add(listener);
    }

    @Override
    public void removeAltitudeListener(final AltitudeListener listener) {
        Objects.nonNull(listener);
        mAltitudeListeners.remove(listener);
    }

    @Override
    public void addFinishListener(final FinishListener listener) {
        Objects.nonNull(listener);
        // Weather results reach this class only through mWeatherListener, which is attached here
        // rather than when an altitude listener is added.
        mWeatherProvider.addWeatherListener(mWeatherListener);
        mFinishListeners.add(listener);
    }

    @Override
    public void removeFinishListener(final FinishListener listener) {
        Objects.nonNull(listener);
        mWeatherProvider.removeWeatherListener(mWeatherListener);
        mFinishListeners.remove(listener);
    }

    @Override
    public void addMagneticStrengthListener(MagneticStrengthListener listener) {
        Objects.nonNull(listener);
        mMagneticStrengthListeners.add(listener);
    }

    @Override
    public void removeMagneticStrengthListener(MagneticStrengthListener listener) {
        Objects.nonNull(listener);
        mMagneticStrengthListeners.remove(listener);
    }

    @Override
    public void startSensor() {
        Logger.d("startSensor");
        registerSensorListeners();
    }

    @Override
    public void stopSensor() {
        Logger.d("stopSensor");
        // Unregisters the one shared listener from every sensor at once.
        mSensorManager.unregisterListener(mSensorListener);
    }

    public void registerSensorListeners() {
        Logger.d("registerSensorListeners");

        final Sensor magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        final Sensor vector = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        final Sensor pressure = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        final Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        if (magnetic == null || vector == null || pressure == null) {
            Logger.e("Sensor not supported");
        }
        // All four sensors share mSensorListener at UI rate, and onSensorChanged tells them apart
        // by sensor type.
        mSensorManager.registerListener(mSensorListener, magnetic, SensorManager.SENSOR_DELAY_UI);
        mSensorManager.registerListener(mSensorListener, vector, SensorManager.SENSOR_DELAY_UI);
        mSensorManager.registerListener(mSensorListener, pressure, SensorManager.SENSOR_DELAY_UI);
        mSensorManager.registerListener(mSensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void stopSensorForCalibration() {
        mSensorManager.unregisterListener(mSensorListener);
    }

    @Override
    public void startCalibration() {
        Logger.i("start calibration");

        if (!mIsCalibrationRunning) {
            // Unregisters, sets the mode flag, then registers again, so delivery resumes with
            // calibration mode already on.
            stopSensorForCalibration();

            mIsCalibrationRunning = true;

            registerSensorListeners();
        }
    }

    @Override
    public void stopCalibration() {
        Logger.i("stop calibration mCurrentCalibrationNeeded : " + mCurrentCalibrationNeeded);
        if (mIsCalibrationRunning) {
            stopSensorForCalibration();

            mIsCalibrationRunning = false;
            // Clears the latch so that a low-accuracy reading after calibration is reported again.
            mCurrentCalibrationNeeded = false;

            registerSensorListeners();
        }
    }

    private void handleCalibrationEvent(int accuracy, boolean calibrationState) {
        for (int i = 0; i < mMagneticStrengthListeners.size(); i++) {
            mMagneticStrengthListeners.get(i).onCalibrationStatusChanged(calibrationState);
        }
        // Only a success (calibrationState false) ends calibration mode. The sensor registrations
        // stay as they are.
        if (!calibrationState && mIsCalibrationRunning) {
            mIsCalibrationRunning = false;
        }
    }

    private void handleRotationVectorEvent(float[] values) {
        final float[] rotationMatrix = new float[9];
        // getOrientation fills azimuth, pitch and roll in radians, in that order. Only the azimuth
        // feeds the heading.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values);
        final float[] angles = new float[3];
        SensorManager.getOrientation(rotationMatrix, angles);

        final float headings = CompassUtils.radToHeadings(angles[0]);

        mCompassListeners.forEach(listener -> listener.onCompassChanged(
                headings, CompassUtils.headingsToDirections(headings)
        ));

        float pitch = (float) Math.toDegrees(angles[1]);
        float roll = calibrateRoll((float) Math.toDegrees(angles[2]));
        mLevelListeners.forEach(listener -> listener.onLevelChanged(pitch, roll));
    }

    /**
     * Folds roll into -90..90 by mirroring about ±90. For example, 120 becomes 180 - 120 = 60, and
     * -120 becomes 120 - 180 = -60.
     */
    private float calibrateRoll(float roll) {
        if (roll > 90) {
            return 180.0f - roll;
        } else if (roll < -90) {
            return Math.abs(roll) - 180.0f;
        }
        return roll;
    }

    private void handlePressureEvent(final float[] values) {
        // mPressure follows every reading, whether or not a pressure listener is registered.
        mPressure = values[0];
        mPressureListeners.forEach(listener -> listener.onPressureChanged(mPressure));
    }

    @Override
    public int getSlant(float pitch, float roll) {
        // The slant is whichever tilt is larger in size. For example, pitch -12.4 and roll 30.6
        // give round(30.6) = 31.
        return Math.round(Math.max(Math.abs(pitch), Math.abs(roll)));
    }

    @Override
    public void retrieveAltitude() {
        // Nothing is returned here. The altitude is delivered through mWeatherListener when the
        // provider reports.
        mWeatherProvider.refresh();
    }

    private void onWeatherUpdate(float referencePressure, float temperature) {
        // Only the most recently added altitude listener is told; with none, the finish listeners
        // are still told.
        if (mAltitudeListeners.isEmpty()) {
            return;
        }
        AltitudeListener lastListener = mAltitudeListeners.get(mAltitudeListeners.size() - 1);
        float anchorAltitude = calculateAltitude(referencePressure, temperature);
        lastListener.onUpdated(anchorAltitude);
    }

    private void onFinish(boolean isSuccess, boolean networkAvailable) {
        // Each finish listener gets the outcome, called by index in registration order.
        for (int i = 0; i < mFinishListeners.size(); i++) {
            mFinishListeners.get(i).onFinish(isSuccess, networkAvailable);
        }
    }

    /**
     * Computes height from the ratio of the provider's reference pressure to the local reading,
     * scaled by temperature in kelvin. For example, 15 °C (288.15 K), a reference of 1013.25 and a
     * local reading of 1000 give about 111.14, rounded to 111. A local reading above the reference
     * gives a negative height.
     */
    private float calculateAltitude(float referencePressure, float temperature) {
        double tempInKelvin = temperature + 273.15;
        double b = 0.19022256039566293;
        float p0 = referencePressure;
        double heightInM = ((tempInKelvin) * (Math.pow(p0 / mPressure, b) - 1)) / 0.0065;
        // Math.round returns a long here, which is widened to float, so the result is always a
        // whole number.
        return Math.round(heightInM);
    }
}
