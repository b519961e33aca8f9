/*
 * Holds the identifiers sent with analytics logs: screen ids with matching screen names, event ids
 * with matching event names, and status ids used as keys for setting values.
 */
package com.samsung.android.watch.samsungcompass.util;

public class SamsungAnalyticsConstants {
    /**
     * Screen ids go to setScreenView, both for screen view logs and to tie each event to the
     * screen where it happened; the use current location page sends 006 for both.
     */
    public static final String SCREEN_ID_COMPASS_PAGE = "001";
    public static final String SCREEN_ID_DETAIL_INFO_PAGE = "002";
    public static final String SCREEN_ID_DETAIL_LOCATION_UNAVAILABLE_PAGE = "003";
    public static final String SCREEN_ID_CALIBRATION_PAGE = "004";
    public static final String SCREEN_ID_SETTINGS_PAGE = "005";
    public static final String SCREEN_ID_USE_CURRENT_LOCATION_PAGE = "006";
    
    /**
     * Each name pairs with the screen id that has the same suffix.
     */
    public static final String SCREEN_NAME_USE_CURRENT_LOCATION_PAGE = "Allow to use current location";
    public static final String SCREEN_NAME_COMPASS_PAGE = "Compass";
    public static final String SCREEN_NAME_DETAIL_INFO_PAGE = "Detail Info";
    public static final String SCREEN_NAME_DETAIL_LOCATION_UNAVAILABLE_PAGE = "Detail_LocationUnavailalbe";
    public static final String SCREEN_NAME_CALIBRATION_PAGE = "Calibration";
    public static final String SCREEN_NAME_SETTINGS_PAGE = "Settings";
    
    /**
     * Events come as name and id pairs; the log helpers pass the id, not the name, to
     * setEventName.
     */
    public static final String EVENT_NAME_SHOW_DETAIL = "ShowDetail";
    public static final String EVENT_ID_SHOW_DETAIL = "event0001";

    public static final String EVENT_NAME_TAP_ON_BIG_COMPASS = "TapOnBigCompass";
    public static final String EVENT_ID_TAP_ON_BIG_COMPASS = "event0002";

    public static final String EVENT_NAME_REFRESH_MANUALLY = "RefreshManually";
    public static final String EVENT_ID_REFRESH_MANUALLY = "event0003";

    public static final String EVENT_NAME_CALIBRETAE_MANUALLY = "CalibrateManually";
    public static final String EVENT_ID_CALIBRATE_MANUALLY = "event0004";

    public static final String EVENT_NAME_OPEN_SETTINGS = "OpenSettings";
    public static final String EVENT_ID_OPEN_SETTINGS = "event0005";

    public static final String EVENT_NAME_GET_LOCATION_MANUALLY = "GetLocationManually";
    public static final String EVENT_ID_GET_LOCATION_MANUALLY = "event0006";

    public static final String EVENT_NAME_TAP_ON_SMALL_COMPASS = "TapOnSmallCompass";
    public static final String EVENT_ID_TAP_ON_SMALL_COMPASS = "event0008";

    public static final String EVENT_NAME_SWIPE_DOWN_TO_GO_BACK = "SwipeDownToGoBack";
    public static final String EVENT_ID_SWIPE_DOWN_TO_GO_BACK = "event0009";

    public static final String EVENT_NAME_CALIBRATION_COMPLETED = "CalibrationCompleted";
    public static final String EVENT_ID_CALIBRATION_COMPLETED = "event0010";

    public static final String EVENT_NAME_SWITCH_USE_LOCATION = "SwitchUseLocation";
    /**
     * Logged from the use current location page with the localized off label as its detail.
     */
    public static final String EVENT_ID_SWITCH_USE_LOCATION = "event0015";

    public static final String STATUS_NAME_NORTH = "North";

    public static final String STATUS_NAME_ALT_UNIT = "AltUnit";
    public static final String STATUS_NAME_PRESSURE_UNIT = "PressureUnit";
    public static final String STATUS_NAME_USER_LOCATION = "UserLocation";
    /**
     * The settings screen passes these ids as status keys to sendStatusLog, with the label it
     * shows as the value; the STATUS_NAME constants pair with them by suffix.
     */
    public static final String STATUS_ID_NORTH = "event0050";
    public static final String STATUS_ID_ALT_UNIT = "event0051";
    public static final String STATUS_ID_PRESSURE_UNIT = "event0052";
    public static final String STATUS_ID_USER_LOCATION = "event0053";


    /**
     * The private constructor limits the class to its constants.
     */
    private SamsungAnalyticsConstants() {}
}
