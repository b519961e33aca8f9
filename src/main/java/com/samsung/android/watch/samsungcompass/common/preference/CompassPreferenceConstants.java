/*
 * Names the SharedPreferences keys and their allowed values for legal notice, calibration, north
 * type, pressure unit and altitude unit, plus keys for a stored address, pressure, altitude and
 * date. The first value of each int group is 0 and each OFF flag is false. These match what
 * CompassPreferenceHelper returns for an unset key, so an unset setting reads as magnetic north,
 * hPa, meters and off.
 */
package com.samsung.android.watch.samsungcompass.common.preference;

/**
 * Keys for SharedPreferences
 */
public class CompassPreferenceConstants {
    public static final String KEY_LEGAL_NOTICE = "legal_notice";
    public static final boolean LEGAL_NOTICE_ON = true;
    public static final boolean LEGAL_NOTICE_OFF = false;
    public static final String KEY_CALIBRATION_STATE = "calibration_state";
    public static final boolean CALIBRATION_ON = true;
    public static final boolean CALIBRATION_OFF = false;
    public static final String KEY_NORTH_TYPE = "north_type";
    public static final int NORTH_TYPE_MAGNETIC = 0;
    public static final int NORTH_TYPE_TRUE_NORTH = 1;

    public static final String KEY_PRESSURE_UNIT = "pressure_unit";
    public static final int PRESSURE_UNIT_HPA = 0;
    public static final int PRESSURE_UNIT_IN_HG = 1;
    public static final int PRESSURE_UNIT_MM_HG = 2;
    public static final String KEY_ALTITUDE_UNIT = "altitude_unit";
    public static final int ALTITUDE_UNIT_METER = 0;
    public static final int ALTITUDE_UNIT_FEET = 1;

    public static final String KEY_ADDRESS = "address";
    public static final String KEY_PRESSURE = "pressure";
    public static final String KEY_ALTITUDE = "altitude";
    public static final String KEY_DATE = "date";


}
