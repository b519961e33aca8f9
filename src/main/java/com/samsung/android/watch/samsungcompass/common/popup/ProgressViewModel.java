/*
 * Drives the progress screen. On creation it subscribes to the sensor manager's finish event and
 * the location manager's found-location event, starts a 30-second countdown, and turns each into a
 * Boolean LiveData that the activity observes. A found location leads the activity to call
 * refreshAltitude, and the finish listener then reports completion. onCleared undoes both
 * subscriptions and cancels the timer, and the factory supplies the two managers from their
 * getInstance methods.
 */
package com.samsung.android.watch.samsungcompass.common.popup;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.samsungcompass.managers.CompassLocationManager;
import com.samsung.android.watch.samsungcompass.managers.CompassLocationManagerImpl;
import com.samsung.android.watch.samsungcompass.managers.CompassSensorManager;
import com.samsung.android.watch.samsungcompass.managers.CompassSensorManagerImpl;
import com.samsung.android.watch.samsungcompass.util.Logger;

public class ProgressViewModel extends ViewModel {

    /**
     * 30 * 1000 = 30000 ms; the timer below calls onFinish once after this span.
     */
    private static final long LIFE_TIMER = 30 * 1000; //30s life of the screen.
    private final CompassLocationManager mLocationManager;
    private final CompassSensorManager mSensorManager;
    /**
     * Set to null after cancel, so the null check in stopLifecycleTimer skips a timer that is
     * already gone.
     */
    private CountDownTimer mLifeTimer = null;

    public ProgressViewModel(CompassLocationManager locationManager, CompassSensorManager sensorManager) {
        mLocationManager = locationManager;
        mSensorManager = sensorManager;
        // The listener fields are declared further down, but instance initializers run before this
        // body, so both are non-null when registered here.
        mSensorManager.addFinishListener(mFinishListener);
        mLocationManager.addFoundLocationListener(mFoundLocationListener);
        startLifecycleTimer();
    }

    @Override
    protected void onCleared() {
        Logger.d("onCleared");
        super.onCleared();
        // Removing the same listener objects that were added stops the managers from calling into
        // this cleared model, and cancelling the timer keeps onFinish from setting a value
        // afterwards.
        mSensorManager.removeFinishListener(mFinishListener);
        mLocationManager.removeFoundLocationListener(mFoundLocationListener);
        stopLifecycleTimer();
    }

    public void addLocationListener() {
        Logger.d("addLocationListener");
        mLocationManager.listenLocation(false);
    }

    public MutableLiveData<Boolean> getFoundLocation() {
        return mFoundLocation;
    }

    public MutableLiveData<Boolean> getUpdatedServerEnabled() {
        return mUpdatedServerEnabled;
    }

    public MutableLiveData<Boolean> getLifecycleTimerExpired() {
        return mLifecycleTimerExpired;
    }

    protected void refreshAltitude() {
        mSensorManager.retrieveAltitude();
    }

    private final MutableLiveData<Boolean> mFoundLocation = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mUpdatedServerEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mLifecycleTimerExpired = new MutableLiveData<>();

    /**
     * Fires on any finish, whatever success and networkAvailable say, and always emits true.
     * setValue requires the main thread.
     */
    private final CompassSensorManager.FinishListener mFinishListener = (success, networkAvailable) -> {
        Logger.d("updated CP server");
        mUpdatedServerEnabled.setValue(true);
    };

    /**
     * Only successful finds (isOk) are forwarded, and the value, onlyLocation, may be false.
     * postValue may be called from any thread and delivers on the main thread.
     */
    private final CompassLocationManager.FoundLocationListener mFoundLocationListener = (onlyLocation, isOk) -> {
        if (isOk) {
            mFoundLocation.postValue(onlyLocation);
        }
    };

    private void startLifecycleTimer() {
        Logger.d("startLifeTimer");
        // Ticks every 1000 ms are ignored. Callbacks come through the looper of the creating
        // thread, which is the main thread when the model is built from the activity's onCreate.
        mLifeTimer = new CountDownTimer(LIFE_TIMER, 1000) {
            @Override
            public void onTick(long remainingTime) {
            }

            @Override
            public void onFinish() {
                getLifecycleTimerExpired().setValue(true);
            }
        };
        mLifeTimer.start();
    }

    private void stopLifecycleTimer() {
        if (mLifeTimer != null) {
            mLifeTimer.cancel();
            mLifeTimer = null;
        }
    }

    public static class ProgressViewModelFactory implements ViewModelProvider.Factory {
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ProgressViewModel(CompassLocationManagerImpl.getInstance(), CompassSensorManagerImpl.getInstance());
        }
    }

}
