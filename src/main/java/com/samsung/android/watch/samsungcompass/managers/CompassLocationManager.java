/*
 * Declares the location service the compass uses. Callers register CompassLocationListener and
 * FoundLocationListener, then start a search with listenLocation. Results come back through those
 * listeners and can be read later with getLatitude, getLongitude and getAddress. The remaining
 * methods are helpers for degree-minute-second text, bearing and distance between two fixes,
 * permission and location-setting checks.
 */
package com.samsung.android.watch.samsungcompass.managers;

import android.location.Location;

public interface CompassLocationManager {
    void addLocationListener(CompassLocationListener listener);

    void removeLocationListener(CompassLocationListener listener);

    void addFoundLocationListener(FoundLocationListener listener);

    void removeFoundLocationListener(FoundLocationListener listener);

    void listenLocation(boolean onlyLocation);

    double getLatitude();

    double getLongitude();

    String getAddress();

    boolean checkPermission();

    String degreeToDMS(double latOrLon, Boolean isLatitude);

    double calculateBearing(Location start, Location end);

    double calculateDistance(Location start, Location end);

    Boolean isLocationEnabled();

    interface CompassLocationListener {
        void onData(Double longitude, Double latitude);

        void onSettingValueChanged(boolean isGpsEnabled);
    }

    interface FoundLocationListener {
        void completeFindLocation(boolean onlyLocation, boolean isOk);
    }
}
