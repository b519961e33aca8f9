/*
 * Finds the device's position once per listenLocation call and reports it to registered listeners.
 * The country code picks the path. Outside CountryCode.CHN, a fused-provider request supplies the
 * fix, and the platform GPS registration only relays provider on/off changes. For CountryCode.CHN,
 * the platform GPS and network providers supply the fix. Either path arms a 30-second failure
 * timeout on a shared handler; the first fix cancels it, stops updates, stores the coordinates and
 * notifies every FoundLocationListener. Unless only a location was asked for, a daemon thread then
 * reverse-geocodes the fix and calls the newest CompassLocationListener.
 */
package com.samsung.android.watch.samsungcompass.managers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.common.countrycode.CountryCode;
import com.samsung.android.watch.samsungcompass.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CompassLocationManagerImpl implements CompassLocationManager {
    /**
     * Milliseconds both search paths wait for a fix before reporting failure to
     * FoundLocationListeners.
     */
    private static final long LOCATION_UPDATE_TIMEOUT = 30_000L;
    /**
     * Base interval in ms: the fused request uses twice this (10000 ms) as its normal interval and
     * this as its fastest, and the China path asks each platform provider for 5000 ms.
     */
    private static final int INTERVAL_MS = 5000;
    /**
     * Minimum movement, in metres, between platform updates on the China path.
     */
    private static final int MIN_DISTANCE = 1;
    /**
     * Built on the first getInstance call and reused afterwards.
     */
    private static CompassLocationManager mInstance;

    private final List<CompassLocationListener> mLocationListeners = new ArrayList<>();
    private final List<FoundLocationListener> mFoundLocationListeners = new ArrayList<>();
    /**
     * Bound to the constructing thread's Looper, so construction needs a thread with a Looper. It
     * carries the search timeout, and a fix clears every pending message on it.
     */
    private final Handler mLocationTimeoutHandler;

    /**
     * Set by listenLocation; passed to FoundLocationListeners and used to decide whether the
     * address lookup runs.
     */
    private boolean mOnlyLocation;
    private final LocationManager mLocationManager;
    private final FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Captured by listenLocation; onLocationChanged broadcasts platform fixes only when it equals
     * CountryCode.CHN.
     */
    private String mCountry;
    private LocationRequest mLocationRequest;

    /**
     * Written by the geocoder thread and read by getAddress on any thread.
     */
    private List<Address> mAddresses;
    /**
     * Last fix, written by broadcastLocation or the fused callback; a (0,0) pair is reported as a
     * failed search.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * Takes both location sources as arguments; getInstance passes the system LocationManager and
     * a fused client for the application context.
     */
    CompassLocationManagerImpl(LocationManager manager,
                               FusedLocationProviderClient fusedLocationProviderClient) {
        mLocationTimeoutHandler = new Handler(Looper.myLooper());
        mAddresses = new ArrayList<>();
        mLocationManager = manager;
        mFusedLocationProviderClient = fusedLocationProviderClient;
    }

    public static CompassLocationManager getInstance() {
        if (mInstance == null) {
            mInstance = new CompassLocationManagerImpl(
                    (LocationManager) CompassApplication.getInstance().getSystemService(Context.LOCATION_SERVICE),
                    LocationServices.getFusedLocationProviderClient(CompassApplication.getInstance()));
        }
        return mInstance;
    }

    @Override
    public void addLocationListener(CompassLocationListener listener) {
        // Null is rejected up front. Adding the same listener twice makes two entries, and remove
        // drops only the first match.
        Objects.requireNonNull(listener);
        mLocationListeners.add(listener);
    }

    @Override
    public void removeLocationListener(CompassLocationListener listener) {
        Objects.requireNonNull(listener);
        mLocationListeners.remove(listener);
    }

    @Override
    public void addFoundLocationListener(FoundLocationListener listener) {
        Objects.requireNonNull(listener);
        mFoundLocationListeners.add(listener);
    }

    @Override
    public void removeFoundLocationListener(FoundLocationListener listener) {
        Objects.requireNonNull(listener);
        mFoundLocationListeners.remove(listener);
    }

    @Override
    public void listenLocation(boolean onlyLocation) {
        Logger.i("listenLocation onlyLocation: " + onlyLocation);
        mCountry = (new CountryCode()).getCountryCodeForLocation();
        if (mCountry.equals(CountryCode.CHN)) {
            listenLocationByCountry(false);
        } else {
            listenLocationByCountry(true);
        }
        mOnlyLocation = onlyLocation;
    }

    /**
     * The global branch builds a fresh request first, because startLocationUpdates sends
     * mLocationRequest.
     */
    public void listenLocationByCountry(boolean isGlobal) {
        Logger.i("listenLocationByCountry global: " + isGlobal);

        if (isGlobal) {
            createLocationRequest();
            listenLocationForGlobal();
        } else {
            listenLocationForChina();
        }
    }

    private void listenLocationForGlobal() {
        startLocationUpdates();
        registerListenersForGlobal();
    }

    private void listenLocationForChina() {
        registerListenersForChina();

        // If no platform fix arrives within 30 s, every FoundLocationListener gets isOk false and
        // the platform listener is removed. broadcastLocation clears this message on any non-null
        // fix.
        mLocationTimeoutHandler.postDelayed(() -> {
            Logger.e("location update fail by timeout");
            for (int i = 0; i < mFoundLocationListeners.size(); i++) {
                mFoundLocationListeners.get(i).completeFindLocation(mOnlyLocation, false);
            }
            mLocationManager.removeUpdates(mLocationListener);
        }, LOCATION_UPDATE_TIMEOUT);
    }

    private void createLocationRequest() {
        // Example: INTERVAL_MS 5000 gives a 10000 ms normal interval and a 5000 ms fastest
        // interval. A new request object replaces the previous one on each global search.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL_MS * 2);
        mLocationRequest.setFastestInterval(INTERVAL_MS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    void startLocationUpdates() {
        // Without permission nothing is requested and no timeout is armed, so no
        // FoundLocationListener is called for this search.
        if (checkPermission()) {
            return;
        }

        // On timeout every FoundLocationListener gets isOk false and both sources are removed.
        // mLocationCallback clears this message on its first result that carries a location.
        mLocationTimeoutHandler.postDelayed(() -> {
            Logger.e("location update fail by timeout");
            for (int i = 0; i < mFoundLocationListeners.size(); i++) {
                mFoundLocationListeners.get(i).completeFindLocation(mOnlyLocation, false);
            }
            stopLocationUpdates();
        }, LOCATION_UPDATE_TIMEOUT);
        // Results are delivered on this thread's Looper, the same one that runs the timeout.
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    private void stopLocationUpdates() {
        // Also removes the platform listener, which ends the GPS registration made for global
        // mode.
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        mLocationManager.removeUpdates(mLocationListener);
    }

    @Override
    public double getLatitude() {
        return mLatitude;
    }

    @Override
    public double getLongitude() {
        return mLongitude;
    }

    private void registerListenersForGlobal() {
        Logger.i("registerListenersForGlobal");
        if (checkPermission()) {
            return;
        }

        if (mLocationManager.getAllProviders() == null) {
            return;
        }

        // Only GPS is requested here. In global mode mLocationListener does not broadcast fixes,
        // so this registration serves the provider enabled/disabled callbacks until
        // stopLocationUpdates ends the search.
        for (String provider : mLocationManager.getAllProviders()) {
            if (provider.equals(LocationManager.GPS_PROVIDER)) {
                // The minimum time is 1000 ms. The same 1000 value is also passed as the minimum
                // distance, which the platform reads in metres.
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        TimeUnit.SECONDS.toMillis(1),
                        TimeUnit.SECONDS.toMillis(1), mLocationListener);
            }
        }
    }

    private void registerListenersForChina() {
        Logger.i("registerListenersForChina");
        if (checkPermission()) {
            return;
        }

        if (mLocationManager.getAllProviders() == null) {
            return;
        }

        // Each provider has its own try, so if one fails (for example a provider the device lacks)
        // the other stays registered.
        try {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    INTERVAL_MS,
                    MIN_DISTANCE, mLocationListener);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        try {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    INTERVAL_MS,
                    MIN_DISTANCE, mLocationListener);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    // Returns true when neither fine nor coarse location permission is granted.
    @Override
    public boolean checkPermission() {
        return ActivityCompat.checkSelfPermission(
                CompassApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(
                        CompassApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Used on the China path through onLocationChanged. Any non-null fix ends the search: platform
     * updates are removed and the pending timeout is cleared, whether the fix counted as success
     * or not.
     */
    private void broadcastLocation(Location location) {
        if (location == null) {
            Logger.e("location is null");
            return;
        }

        mLongitude = location.getLongitude();
        mLatitude = location.getLatitude();
        if (mLongitude == 0 && mLatitude == 0) {
            // Example: a fix at latitude 0.0, longitude 0.0 reports isOk false and skips the
            // address lookup.
            mFoundLocationListeners.forEach((v) -> v.completeFindLocation(mOnlyLocation, false));
        } else {
            mFoundLocationListeners.forEach((v) -> v.completeFindLocation(mOnlyLocation, true));
            if (!mOnlyLocation) {
                startFoundAddressUpdates();
            }
            Logger.i("only location : " + mOnlyLocation);
        }

        mLocationManager.removeUpdates(mLocationListener);
        mLocationTimeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getAddress() {
        // Returns null until a lookup stores a non-empty list. After an I/O failure the first line
        // reads "error".
        if (mAddresses == null || mAddresses.size() == 0) {
            return null;
        }
        return mAddresses.get(0).getAddressLine(0);
    }

    void startFoundAddressUpdates() {
        // getFromLocation blocks, so the lookup runs on its own thread; daemon status keeps it
        // from holding up JVM exit.
        Thread thread = new Thread(() -> {
            Logger.i("start find address");
            getGeoCoder(CompassApplication.getInstance());
        });

        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Returns the live list, not a copy.
     */
    List<Address> getAddresses() {
        return mAddresses;
    }

    /**
     * Runs on the geocoder thread. It asks for one address at the stored fix, then calls onData on
     * the newest CompassLocationListener only, with longitude before latitude, on this background
     * thread.
     */
    void getGeoCoder(Context ctx) {
        Geocoder geocoder = new Geocoder(ctx);
        try {
            // The result replaces mAddresses whole and may be null or empty; getAddress handles
            // both.
            if (null != (mAddresses = geocoder.getFromLocation(mLatitude, mLongitude, 1))) {
                Logger.i("Geocoder success");
            } else {
                Logger.e("Geocoder fail");
            }
            if (mLocationListeners.size() == 0) {
                Logger.e("LocationListener's size is 0");
                return;
            }
            mLocationListeners.get(mLocationListeners.size() - 1).onData(mLongitude, mLatitude);
        } catch (IOException e) {
            Logger.e("Geocoder IOE : " + e);
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "error");
            // Puts a placeholder first so getAddress returns "error" instead of a stale or empty
            // value. A null list from an earlier lookup is replaced first.
            if (mAddresses == null) {
                mAddresses = new ArrayList<>();
            }
            mAddresses.add(0, address);
            if (mLocationListeners.size() == 0) {
                Logger.e("LocationListener's size is 0");
                return;
            }
            mLocationListeners.get(mLocationListeners.size() - 1).onData(mLongitude, mLatitude);
        } catch (IllegalArgumentException e) {
            // An out-of-range coordinate throws before the assignment, so mAddresses keeps its
            // previous value and no listener is called.
            Logger.e("Geocoder IllegalE : " + e);
        }
    }

    @Override
    public String degreeToDMS(double degree, Boolean isLatitude) {
        double absDegree = Math.abs(degree);
        int d = (int) absDegree;
        double minutes = (absDegree - d) * 60;
        int m = (int) minutes;
        int s = (int) ((minutes - m) * 60);
        boolean positive = degree > 0;

        return d + "° " + m + "' " + s + "\"" + (isLatitude ? (positive ? "N" : "S") : (positive ? "E" : "W"));
    }

    @Override
    public double calculateBearing(Location oldLoc, Location newLoc) {
        double PI = Math.PI;
        double lat1 = oldLoc.getLatitude() * PI / 180;
        double lat2 = newLoc.getLatitude() * PI / 180;
        double lng1 = oldLoc.getLongitude() * PI / 180;
        double lng2 = newLoc.getLongitude() * PI / 180;

        double y = Math.sin(lng2 - lng1) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1);

        return (Math.atan2(y, x) * 180 / PI + 360) % 360;
    }

    @Override
    public double calculateDistance(Location loc1, Location loc2) {
        double EARTH_RADIUS = 6371000;
        double PI = Math.PI;
        double lat1 = loc1.getLatitude() * PI / 180;
        double lat2 = loc2.getLatitude() * PI / 180;
        double lat = (loc2.getLatitude() - loc1.getLatitude()) * PI / 180;
        double lng = (loc2.getLongitude() - loc1.getLongitude()) * PI / 180;

        double a = Math.sin(lat / 2) * Math.sin(lat / 2) +
                Math.cos(lat1) * Math.cos(lat2) *
                        Math.sin(lng / 2) * Math.sin(lng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RADIUS * c;
    }

    @Override
    public Boolean isLocationEnabled() {
        return mLocationManager.isLocationEnabled();
    }

    /**
     * Platform listener shared by both paths. On the China path its fixes go to broadcastLocation.
     * Elsewhere fixes are only logged, and it relays GPS on/off changes to the newest
     * CompassLocationListener.
     */
    final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Logger.i("onLocationChanged : " + location.getProvider());
            Logger.d("latitude : " + location.getLatitude() +
                    " / longitude : " + location.getLongitude() +
                    " / accuracy : " + location.getAccuracy() +
                    " / time : " + location.getTime());
            Logger.d("locationChanged " + mCountry);
            if (mCountry.equals(CountryCode.CHN)) {
                broadcastLocation(location);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            Logger.i("onProviderEnabled: " + provider);
            if (provider.equals(LocationManager.GPS_PROVIDER) && !mLocationListeners.isEmpty()) {
                // Only the most recently added location listener is told, if any is registered.
                mLocationListeners.get(mLocationListeners.size() - 1).onSettingValueChanged(true);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            Logger.w("onProviderDisabled: " + provider);
            if (provider.equals(LocationManager.GPS_PROVIDER) && !mLocationListeners.isEmpty()) {
                mLocationListeners.get(mLocationListeners.size() - 1).onSettingValueChanged(false);
            }
        }
    };

    final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);

            // A result with no last location is ignored, and the search runs on until a fix or the
            // timeout.
            if (locationResult.getLastLocation() == null) {
                Logger.e("location null");
                return;
            } else {
                Logger.d("found location latitude : " + locationResult.getLastLocation().getLatitude() +
                        " longitude : " + locationResult.getLastLocation().getLongitude());

                mLongitude = locationResult.getLastLocation().getLongitude();
                mLatitude = locationResult.getLastLocation().getLatitude();
            }

            if (mLongitude == 0 && mLatitude == 0) {
                mFoundLocationListeners.forEach((v) -> v.completeFindLocation(mOnlyLocation, false));
            } else {
                mFoundLocationListeners.forEach((v) -> v.completeFindLocation(mOnlyLocation, true));
                if (!mOnlyLocation) {
                    startFoundAddressUpdates();
                }
                Logger.i("only location : " + mOnlyLocation);
            }
            // Any result with a location ends the search, as in broadcastLocation: the timeout is
            // cleared and both sources are removed.
            mLocationTimeoutHandler.removeCallbacksAndMessages(null);
            stopLocationUpdates();
        }
    };
}
