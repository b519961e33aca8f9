/*
 * Connects the compass sensor manager, the location manager and the preference store to the watch
 * UI through LiveData. The constructor registers lambdas with each source. Sensor and location
 * callbacks turn readings into display strings and spoken (TTS) strings, using the altitude-unit,
 * pressure-unit and north-type preferences. The last altitude, address and update time are written
 * back to preferences, so the next instance can show them straight away. Preference-change
 * listeners re-render values when the user switches units, and onCleared unregisters each listener
 * the constructor registered, so a listener added in one place must be removed in the other.
 */
package com.samsung.android.watch.samsungcompass.main.compass;

import android.hardware.GeomagneticField;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceConstants;
import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.common.preference.PreferenceHelper;
import com.samsung.android.watch.samsungcompass.managers.CompassLocationManager;
import com.samsung.android.watch.samsungcompass.managers.CompassLocationManagerImpl;
import com.samsung.android.watch.samsungcompass.managers.CompassSensorManager;
import com.samsung.android.watch.samsungcompass.managers.CompassSensorManagerImpl;
import com.samsung.android.watch.samsungcompass.util.CompassUtils;
import com.samsung.android.watch.samsungcompass.util.Logger;
import com.samsung.android.watch.samsungcompass.util.ResourceProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Values are exposed as MutableLiveData. Sensor callbacks use setValue, which LiveData only allows
 * on the main thread. Location callbacks use postValue, which may be called from any thread and
 * delivers the value later on the main thread.
 */
public class CompassViewModel extends ViewModel {
    private final MutableLiveData<String> mSlant = new MutableLiveData<>();
    private final MutableLiveData<String> mAltitude = new MutableLiveData<>();
    private final MutableLiveData<String> mPressure = new MutableLiveData<>();
    private final MutableLiveData<String> mUpdateDate = new MutableLiveData<>();
    private final MutableLiveData<String> mAltitudeUnit = new MutableLiveData<>();
    private final MutableLiveData<String> mPressureUnit = new MutableLiveData<>();
    /**
     * Tts fields hold the spoken form: a label, a comma and space, then the number followed by a
     * spelled-out unit word, e.g. the altitude label + ", " + "123.6" + the metres text.
     */
    private final MutableLiveData<String> mTtsAltitude = new MutableLiveData<>();
    private final MutableLiveData<String> mTtsPressure = new MutableLiveData<>();
    private final MutableLiveData<String> mTtsAddress = new MutableLiveData<>();
    private final MutableLiveData<Float> mPitch = new MutableLiveData<>();
    private final MutableLiveData<Float> mRoll = new MutableLiveData<>();
    private final MutableLiveData<Float> mBearing = new MutableLiveData<>();
    private final MutableLiveData<String> mTtsBearing = new MutableLiveData<>();

    private final MutableLiveData<String> mAddress = new MutableLiveData<>();
    private final MutableLiveData<String> mLatitude = new MutableLiveData<>();
    private final MutableLiveData<String> mLongitude = new MutableLiveData<>();
    private final MutableLiveData<String> mTtsLatitudeLongitude = new MutableLiveData<>();

    /**
     * mLocationEnabled comes from the availability flag of the found-location callback.
     * mSettingLocationEnabled follows the system location setting, read once in the constructor
     * and then updated by onSettingValueChanged.
     */
    private final MutableLiveData<Boolean> mLocationEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mSettingLocationEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mUpdatedServerEnabled = new MutableLiveData<>();

    /**
     * An ObservableBoolean for data binding rather than LiveData; getLegalNoticeConfirmed
     * refreshes it from preferences.
     */
    private final ObservableBoolean mLegalNoticeConfirmed = new ObservableBoolean();
    private final MutableLiveData<Boolean> mFoundLocation = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mCalibrationEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mNetworkEnabled = new MutableLiveData<>();

    /**
     * A skeleton, not a final pattern: getDateString passes it to getBestDateTimePattern, which
     * orders and localises the am/pm marker, the 12-hour hour and the minutes for the default
     * locale.
     */
    private static final String DATE_FORMAT = "aa hh:mm";

    /**
     * Only the heading is used. The bearing word supplied by the sensor manager is ignored,
     * because setCompass builds its own spoken direction.
     */
    private final CompassSensorManager.CompassListener mCompassListener = (heading, bearingWord)
            -> {
        setCompass(heading);
    };

    /**
     * Each reading updates the display, stamps the update time and persists the raw metres, so
     * that unit changes and later launches can re-render the value.
     */
    private final CompassSensorManager.AltitudeListener mAltitudeListener = altitude -> {
        getAltimeter().setValue(getAltitudeString(altitude));
        setLastUpdateDate();
        setLastAltitude(altitude);

        getTtsAltitude().setValue(getString(R.string.altitude) + ", "
                + getAltitudeString(altitude) + getAltitudeUnitStringTts());
    };

    /**
     * The reading is in hPa; getPressureString converts it to whichever unit is selected when the
     * callback runs.
     */
    private final CompassSensorManager.PressureListener mPressureListener = (pressure) -> {
            getPressure().setValue(getPressureString(pressure));
            getTtsPressure().setValue(getString(R.string.pressure) + ", "
                    + getPressureString(pressure) + getPressureUnitStringTts());
    };

    /**
     * Passes the sensor manager's boolean straight into mCalibrationEnabled.
     */
    private final CompassSensorManager.MagneticStrengthListener mMagneticStrengthListener =
            this.mCalibrationEnabled::setValue;

    /**
     * The slant text is the integer the sensor manager derives from pitch and roll; the raw angles
     * are also published on their own.
     */
    private final CompassSensorManager.LevelListener mLevelListener = (pitch, roll) -> {
            mPitch.setValue(pitch);
            mRoll.setValue(roll);
            getSlant().setValue(Integer.toString(this.mSensorManager.getSlant(pitch, roll)));
    };

    /**
     * If networking is off, only mNetworkEnabled is set to false and mUpdatedServerEnabled is left
     * as it was. If networking is on, an address equal to "error" forces mUpdatedServerEnabled to
     * false even when updated is true. Any other non-null address is shown and persisted before
     * updated is passed through, and a null address passes updated through without touching
     * mAddress.
     */
    private final CompassSensorManager.FinishListener mFinishListener =
            (updated, networkEnabled) -> {
        Logger.i("updated CP server : " + updated + " networkEnabled " + networkEnabled);
        if (!networkEnabled) {
            this.mNetworkEnabled.setValue(false);
        } else {
            if (this.mLocationManager.getAddress() != null) {
                if (this.mLocationManager.getAddress().equals("error")) {
                    this.mUpdatedServerEnabled.setValue(false);
                } else {
                    mAddress.setValue(this.mLocationManager.getAddress());
                    setLastAddress(this.mLocationManager.getAddress());
                    this.mUpdatedServerEnabled.setValue(updated);
                }
            } else {
                this.mUpdatedServerEnabled.setValue(updated);
            }
        }
        // A failed update stores 0 as the last altitude, which getAltitudeString renders as "-" on
        // the next re-render or launch.
        if (!updated) {
            setLastAltitude(0f);
        }
    };

    /**
     * The raw altitude is not kept in a field, so the stored last altitude is reformatted in the
     * new unit. The number, the unit label and the spoken text are all refreshed together so they
     * stay consistent.
     */
    private final PreferenceHelper.PreferenceListener mPreferenceAltitudeListener
            = (preferenceKey -> {
                Logger.w("Altitude unit changed");
                getAltimeter().setValue(getAltitudeString(getLastAltitude()));
                getAltitudeUnitForUi().setValue(getAltitudeUnitString());
                getTtsAltitude().setValue(getString(R.string.altitude) + ", "
                        + getAltitudeString(getLastAltitude()) + getAltitudeUnitStringTts());
            });

    /**
     * Only the unit label changes here. Pressure is not persisted, so the shown number and its
     * spoken text stay in the old unit until the next pressure reading arrives.
     */
    private final PreferenceHelper.PreferenceListener mPreferencePressureListener
            = (preferenceKey -> {
        Logger.d("Pressure unit changed");
        getPressureUnitForUi().setValue(getPressureUnitString());
    });

    private final CompassLocationManager.CompassLocationListener mLocationListener
            = new CompassLocationManager.CompassLocationListener() {
        @Override
        public void onData(Double longitude, Double latitude) {
            setLocation(latitude, longitude);
        }

        @Override
        public void onSettingValueChanged(boolean enabled) {
            Logger.d("location setting : " + enabled);
            mSettingLocationEnabled.setValue(enabled);
        }
    };

    /**
     * This callback uses postValue. foundValue is published only while the location is available,
     * so mFoundLocation keeps its last value otherwise; availability itself is published on every
     * call.
     */
    private final CompassLocationManager.FoundLocationListener mFoundLocationListener =
            (foundValue, availableValue) -> {
        if (availableValue) {
            mFoundLocation.postValue(foundValue);
        }

        mLocationEnabled.postValue(availableValue);
    };

    private CompassLocationManager mLocationManager = null;
    private CompassSensorManager mSensorManager;
    private final PreferenceHelper mPreferenceHelper;

    /**
     * Constructor that takes an injected preference helper. All listeners are wired up first. The
     * LiveData fields then get their first values from preferences: the last altitude in the
     * current unit, the unit labels, the "updated" label plus the stored time, and the spoken
     * altitude and address. This gives the screen content before any sensor callback arrives.
     */
    @VisibleForTesting
    public CompassViewModel(@NonNull CompassSensorManager sensorManager,
            @NonNull CompassLocationManager locationManager,
            @NonNull PreferenceHelper preferenceHelper) {
        super();

        Logger.i("CompassViewModel created");

        mSensorManager = sensorManager;
        mSensorManager.addCompassListener(mCompassListener);
        mSensorManager.addMagneticStrengthListener(mMagneticStrengthListener);
        mSensorManager.addLevelListener(mLevelListener);
        mSensorManager.addPressureListener(mPressureListener);
        mSensorManager.addAltitudeListener(mAltitudeListener);
        mSensorManager.addFinishListener(mFinishListener);
        mPreferenceHelper = preferenceHelper;
        mPreferenceHelper.addListener(CompassPreferenceConstants.KEY_ALTITUDE_UNIT,
                mPreferenceAltitudeListener);

        mPreferenceHelper.addListener(CompassPreferenceConstants.KEY_PRESSURE_UNIT,
                mPreferencePressureListener);

        mLocationManager = locationManager;
        mLocationManager.addLocationListener(mLocationListener);
        mLocationManager.addFoundLocationListener(mFoundLocationListener);
        // The setting state is read once here; later changes arrive through onSettingValueChanged.
        mSettingLocationEnabled.setValue(locationManager.isLocationEnabled());
        mLegalNoticeConfirmed.set(mPreferenceHelper.getBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE));

        getAltimeter().setValue(getAltitudeString(getLastAltitude()));
        getAltitudeUnitForUi().setValue(getAltitudeUnitString());

        getPressureUnitForUi().setValue(getPressureUnitString());

        getUpdateDate().setValue(getString(R.string.updated) + " " + getLastUpdateDate());
        getTtsAltitude().setValue(getString(R.string.altitude) + ", "
                + getAltitudeString(getLastAltitude()) + getAltitudeUnitStringTts());
        getTtsAddress().setValue(getString(R.string.location) + ", " + getLastAddress());
        CompassUtils.set2ndEnabled(false);
    }

    /**
     * Production constructor that builds the preference helper from the application instance.
     */
    public CompassViewModel(@NonNull CompassSensorManager sensorManager,
                            @NonNull CompassLocationManager locationManager) {
        this(sensorManager, locationManager,
                CompassPreferenceHelper.create(CompassApplication.getInstance()));
    }

    /**
     * Removes the same ten listeners the constructor added, so the managers and the preference
     * helper stop calling into this cleared ViewModel.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.d("onCleared");

        mSensorManager.removeMagneticStrengthListener(mMagneticStrengthListener);
        mSensorManager.removeLevelListener(mLevelListener);
        mSensorManager.removePressureListener(mPressureListener);
        mSensorManager.removeAltitudeListener(mAltitudeListener);
        mSensorManager.removeCompassListener(mCompassListener);
        mSensorManager.removeFinishListener(mFinishListener);

        mLocationManager.removeLocationListener(mLocationListener);
        mLocationManager.removeFoundLocationListener(mFoundLocationListener);

        mPreferenceHelper.removeListener(mPreferenceAltitudeListener);
        mPreferenceHelper.removeListener(mPreferencePressureListener);
    }

    public MutableLiveData<String> getSlant() {
        return mSlant;
    }

    public MutableLiveData<Float> getPitch() {
        return mPitch;
    }

    public MutableLiveData<Float> getRoll() {
        return mRoll;
    }

    public MutableLiveData<String> getAltimeter() { return mAltitude; }

    public MutableLiveData<String> getUpdateDate() { return mUpdateDate; }

    public MutableLiveData<String> getPressure() { return mPressure; }

    public MutableLiveData<Float> getBearing() {
        return mBearing;
    }

    public MutableLiveData<String> getTtsBearing() {
        return mTtsBearing;
    }

    public MutableLiveData<String> getAddress() { return mAddress; }

    public MutableLiveData<String> getLatitude() { return mLatitude; }

    public MutableLiveData<String> getLongitude() { return mLongitude; }

    public MutableLiveData<String> getTtsLatitudeLongitude() { return mTtsLatitudeLongitude; }

    public MutableLiveData<String> getAltitudeUnitForUi() { return mAltitudeUnit; }

    public MutableLiveData<String> getTtsAltitude() { return mTtsAltitude; }

    public MutableLiveData<String> getTtsPressure() { return mTtsPressure; }

    public MutableLiveData<String> getTtsAddress() { return mTtsAddress; }

    public MutableLiveData<String> getPressureUnitForUi() { return mPressureUnit; }

    public MutableLiveData<Boolean> getSettingLocationEnabled() {
        return mSettingLocationEnabled;
    }

    public MutableLiveData<Boolean> getLocationEnabled() { return this.mLocationEnabled; }

    public MutableLiveData<Boolean> getUpdatedServerEnabled() {
        return this.mUpdatedServerEnabled;
    }

    public MutableLiveData<Boolean> getFoundLocation() { return mFoundLocation; }

    public MutableLiveData<Boolean> getNetworkEnabled() {
        return mNetworkEnabled;
    }

    /**
     * Calls through to the manager only when checkPermission returns false; otherwise the request
     * is dropped.
     */
    public void listenLocation(boolean enabled) {
        if (!mLocationManager.checkPermission()) {
            Logger.i("Refresh");
            mLocationManager.listenLocation(enabled);
        }
    }

    public MutableLiveData<Boolean> getCalibrationEnabled() {
        return mCalibrationEnabled;
    }

    public boolean isLocationEnabled() {
        return mLocationManager.isLocationEnabled();
    }

    /**
     * rotationDegree is the heading delivered by the sensor manager. When true north is selected,
     * the declination for the manager's current position and the last stored altitude is added.
     * The result is then wrapped once into 0..360 and published.
     */
    private void setCompass(float rotationDegree) {
        float referRotationDegree = rotationDegree;
        if (getNorthType() == CompassPreferenceConstants.NORTH_TYPE_TRUE_NORTH) {
            referRotationDegree += getDeclination();
        }

        // A result outside 0..360 is wrapped once. Example: heading 10 with declination -15 gives
        // -5, shown as 355; heading 355 with declination 10 gives 365, shown as 5.
        if (referRotationDegree < 0) {
            referRotationDegree = referRotationDegree + 360;
        } else if (referRotationDegree >= 360) {
            referRotationDegree = referRotationDegree - 360;
        }

        getBearing().setValue(referRotationDegree);
        // The spoken direction word is chosen from the uncorrected heading, while the spoken
        // degree number is the corrected one.
        String azimuthDegree = setCompassTtsText(rotationDegree, referRotationDegree);
        getTtsBearing().setValue(azimuthDegree);
    }

    /**
     * Maps the direction bucket to its plural resource and passes the truncated degree both as the
     * plural quantity and as the format argument; for example, 359.7 becomes 359. A bucket not
     * listed falls back to the north text.
     */
    private String setCompassTtsText(float rotationDegree, float referRotationDegree) {
        String azimuthDegree = "";
        CompassUtils.BEARINGS_TTS direction = CompassUtils.ttsHeadingsToDirections(rotationDegree);
        switch (direction) {
            case NORTHWEST:
                azimuthDegree = ResourceProvider.getQuantityString(
                        R.plurals.direction_degree_northwest, (int)referRotationDegree,
                        (int)referRotationDegree);
                break;
            case NORTH:
                azimuthDegree = ResourceProvider.getQuantityString(
                        R.plurals.direction_degree_north, (int)referRotationDegree,
                        (int)referRotationDegree);
                break;
            case NORTHEAST:
                azimuthDegree = ResourceProvider.getQuantityString(
                        R.plurals.direction_degree_northeast, (int)referRotationDegree,
                        (int)referRotationDegree);
                break;
            case EAST:
                azimuthDegree = ResourceProvider.getQuantityString(
                        R.plurals.direction_degree_east, (int)referRotationDegree,
                        (int)referRotationDegree);
                break;
            case SOUTHEAST:
                azimuthDegree = ResourceProvider.getQuantityString(
                        R.plurals.direction_degree_southeast, (int)referRotationDegree,
                        (int)referRotationDegree);
                break;
            case SOUTH:
                azimuthDegree = ResourceProvider.getQuantityString(
                        R.plurals.direction_degree_south, (int)referRotationDegree,
                        (int)referRotationDegree);
                break;
            case SOUTHWEST:
                azimuthDegree = ResourceProvider.getQuantityString(
                        R.plurals.direction_degree_southwest, (int)referRotationDegree,
                        (int)referRotationDegree);
                break;
            case WEST:
                azimuthDegree = ResourceProvider.getQuantityString(
                        R.plurals.direction_degree_west, (int)referRotationDegree,
                        (int)referRotationDegree);
                break;
            default:
                azimuthDegree = ResourceProvider.getQuantityString(
                        R.plurals.direction_degree_north, (int)referRotationDegree,
                        (int)referRotationDegree);
                break;
        }
        return azimuthDegree;
    }

    /**
     * Uses postValue, unlike the sensor paths, so it can be called from any thread. degreeToDMS
     * gets true for latitude and false for longitude, and the spoken string joins each header and
     * its DMS text with commas.
     */
    private void setLocation(double latitude, double longitude) {
        this.mLatitude.postValue(ResourceProvider.getString(R.string.latitude,
                mLocationManager.degreeToDMS(latitude, true)));
        this.mLongitude.postValue(ResourceProvider.getString(R.string.longitude,
                mLocationManager.degreeToDMS(longitude, false)));
        mTtsLatitudeLongitude.postValue(
                ResourceProvider.getString(R.string.latitude_header) + ", "
                + mLocationManager.degreeToDMS(latitude, true) + ", "
                + ResourceProvider.getString(R.string.longitude_header) + ", "
                + mLocationManager.degreeToDMS(longitude, false));
    }

    protected void refreshAltitude() {
        mSensorManager.retrieveAltitude();
    }

    /**
     * Formats the current time once and uses the same string twice: for the display, after the
     * updated label, and for KEY_DATE, which the constructor reads back at the next start.
     */
    public void setLastUpdateDate() {
        String date = getDateString();
        final StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.updated)).append(" ").append(date);

        Logger.d("Set preference date: " + builder);
        getUpdateDate().setValue(builder.toString());

        mPreferenceHelper.putString(CompassPreferenceConstants.KEY_DATE, date);
    }

    /**
     * Returns null when no localised pattern is produced.
     */
    @Nullable
    private String getDateString() {
        final String datePattern =
                DateFormat.getBestDateTimePattern(Locale.getDefault(), DATE_FORMAT);

        return datePattern != null ? new SimpleDateFormat(datePattern)
                .format(new Date(System.currentTimeMillis())) : null;
    }

    /**
     * Stores metres exactly as received, never converted, so later unit changes can reformat from
     * this value.
     */
    private void setLastAltitude(Float altitude) {
        Logger.d("Set preference altitude: " + altitude);
        mPreferenceHelper.putFloat(CompassPreferenceConstants.KEY_ALTITUDE, altitude);
    }

    public void setLastAddress(String address) {
        Logger.d("Set preference address: " + address);
        mPreferenceHelper.putString(CompassPreferenceConstants.KEY_ADDRESS, address);
    }

    @Nullable
    private String getLastUpdateDate() {
        return mPreferenceHelper.getString(CompassPreferenceConstants.KEY_DATE);
    }

    private Float getLastAltitude() {
        return mPreferenceHelper.getFloat(CompassPreferenceConstants.KEY_ALTITUDE);
    }

    private String getLastAddress() {
        return mPreferenceHelper.getString(CompassPreferenceConstants.KEY_ADDRESS);
    }

    /**
     * Any value of 0 or below, including the 0 stored after a failed update, shows as "-".
     * Positive metres are converted to feet when that unit is selected and then rounded to one
     * decimal, e.g. 123.64 m in metres gives "123.6".
     */
    private String getAltitudeString(float altitudeM) {
        final StringBuilder builder = new StringBuilder();

        if (altitudeM > 0) {
            if (getAltitudeUnit() == CompassPreferenceConstants.ALTITUDE_UNIT_FEET) {
                builder.append(toOneDigitAfterDot(CompassUtils.meterToFeet(altitudeM)));
            } else {
                builder.append(toOneDigitAfterDot(altitudeM));
            }
        } else {
            builder.append("-");
        }

        return builder.toString();
    }

    private String getAltitudeUnitString() {
        if (getAltitudeUnit() == CompassPreferenceConstants.ALTITUDE_UNIT_FEET) {
            return getString(R.string.feet);
        }

        return getString(R.string.meter);
    }

    /**
     * The spoken unit words are separate resources from the short display labels in
     * getAltitudeUnitString.
     */
    private String getAltitudeUnitStringTts() {
        if (getAltitudeUnit() == CompassPreferenceConstants.ALTITUDE_UNIT_FEET) {
            return getString(R.string.alti_feet);
        }

        return getString(R.string.metres);
    }

    /**
     * Input is in hPa and non-positive readings show as "-". Any unit value other than hPa or inHg
     * falls through to mmHg, and the two unit-string methods below use the same fallback.
     */
    private String getPressureString(float pressureHpa) {
        final StringBuilder builder = new StringBuilder();
        if (pressureHpa > 0) {
            if (getPressureUnit() == CompassPreferenceConstants.PRESSURE_UNIT_HPA) {
                builder.append(toOneDigitAfterDot(pressureHpa));
            } else if (getPressureUnit() == CompassPreferenceConstants.PRESSURE_UNIT_IN_HG) {
                builder.append(toOneDigitAfterDot(CompassUtils.hpaToInHg(pressureHpa)));
            } else {
                builder.append(toOneDigitAfterDot(CompassUtils.hpaToMmHg(pressureHpa)));
            }
        } else {
            builder.append("-");
        }

        return builder.toString();
    }

    private String getPressureUnitString() {
        if (getPressureUnit() == CompassPreferenceConstants.PRESSURE_UNIT_HPA) {
            return getString(R.string.hpa);
        } else if (getPressureUnit() == CompassPreferenceConstants.PRESSURE_UNIT_IN_HG) {
            return getString(R.string.inch_hg);
        } else {
            return getString(R.string.mm_hg);
        }
    }

    private String getPressureUnitStringTts() {
        if (getPressureUnit() == CompassPreferenceConstants.PRESSURE_UNIT_HPA) {
            return getString(R.string.hectopascals);
        } else if (getPressureUnit() == CompassPreferenceConstants.PRESSURE_UNIT_IN_HG) {
            return getString(R.string.inches_of_mercury);
        } else {
            return getString(R.string.millimetre_of_mercury);
        }
    }

    @VisibleForTesting
    private int getAltitudeUnit() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_ALTITUDE_UNIT);
    }

    @VisibleForTesting
    private int getPressureUnit() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_PRESSURE_UNIT);
    }

    /**
     * String.format without a locale uses the default locale, so some locales show a comma as the
     * decimal separator.
     */
    private String toOneDigitAfterDot(float value) {
        // Rounds to one digit after the dot, e.g. 123.64 gives "123.6".
        return String.format("%.1f", value);
    }

    /**
     * Every label lookup in this class goes through this method.
     */
    @VisibleForTesting
    String getString(int resourceId) {
        return ResourceProvider.getString(resourceId);
    }

    @VisibleForTesting
    private int getNorthType() {
        return mPreferenceHelper.getInt(CompassPreferenceConstants.KEY_NORTH_TYPE);
    }

    /**
     * GeomagneticField takes latitude, longitude, altitude in metres and time in milliseconds.
     * getDeclination returns degrees, positive when magnetic north is east of true north, and
     * setCompass adds this to the heading. The altitude is the stored last altitude, so it is 0
     * after a failed update.
     */
    private float getDeclination() {
        final GeomagneticField field = new GeomagneticField(
                (float) mLocationManager.getLatitude(),
                (float) mLocationManager.getLongitude(), getLastAltitude(),
                System.currentTimeMillis());
        return field.getDeclination();
    }

    /**
     * Re-reads the preference on every call, so a confirmation saved elsewhere shows up before the
     * binding reads the value.
     */
    public ObservableBoolean getLegalNoticeConfirmed() {
        mLegalNoticeConfirmed.set(mPreferenceHelper.getBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE));
        return this.mLegalNoticeConfirmed;
    }

    public boolean checkPermission() {
        return mLocationManager.checkPermission();
    }

    public boolean getUseCurrentLocationLegal() {
        return mPreferenceHelper.getBoolean(CompassPreferenceConstants.KEY_LEGAL_NOTICE);
    }

    /**
     * Raw-typed helper, so the value's type is not checked against the LiveData's type.
     */
    public static void setLiveDataValue(final MutableLiveData liveData, Object value) {
        liveData.setValue(value);
    }

    /**
     * Ignores modelClass and always builds a CompassViewModel from the managers' getInstance()
     * objects, which is why the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public static class CompassViewModelFactory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new CompassViewModel(CompassSensorManagerImpl.getInstance(),
                    CompassLocationManagerImpl.getInstance());
        }
    }
}
