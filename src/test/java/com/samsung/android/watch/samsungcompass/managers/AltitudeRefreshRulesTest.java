/*
 * Checks the location manager's coordinate formatting, bearing, distance and fix handling, and the
 * weather provider's request, parsing and failure reporting. Each test gets a fresh manager built
 * around the fused client from AltitudeRefreshTest, installed as the app singleton. A local HTTP
 * server answers every weather request with the code and body the test sets, and the
 * weather.server.url property points the provider at it. tearDown stops the server, clears both
 * properties and drops the singleton so the next test starts clean.
 */
package com.samsung.android.watch.samsungcompass.managers;

import static com.samsung.android.watch.samsungcompass.managers.AltitudeRefreshTest.await;
import static com.samsung.android.watch.samsungcompass.managers.AltitudeRefreshTest.location;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.location.LocationResult;
import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.weatherprovider.WeatherProvider;
import com.samsung.android.watch.samsungcompass.weatherprovider.WeatherProviderFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The location manager's DMS, bearing, distance and fix rules, and the weather provider's parsing
 * and error paths against a server whose answer each test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class AltitudeRefreshRulesTest {
    /** A geocoder that finds no match once, then cannot reach its service. */
    @Implements(Geocoder.class)
    public static class OfflineGeocoder {
        /**
         * Static, so it keeps its count across tests;
         * lookupFailingAfterNoMatchGivesTheErrorAddress resets it to 0 before its first lookup.
         */
        static int sCalls;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            // The first call (count 0) returns null, meaning no match; every later call throws,
            // meaning the service cannot be reached.
            if (sCalls++ == 0) {
                return null;
            }
            throw new IOException("offline");
        }
    }

    /** A watch without GPS: the platform refuses GPS updates, as it does for a provider it lacks. */
    @Implements(LocationManager.class)
    public static class NoGpsLocationManager extends ShadowLocationManager {
        @Override
        @Implementation
        protected void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
            // Only GPS is refused; network and other providers go to Robolectric's normal shadow,
            // so simulated network fixes still arrive.
            if (LocationManager.GPS_PROVIDER.equals(provider)) {
                throw new IllegalArgumentException("provider \"gps\" does not exist");
            }
            super.requestLocationUpdates(provider, minTime, minDistance, listener);
        }
    }

    /**
     * Field initialisers run once per test, because JUnit builds a new instance for each test
     * method.
     */
    private final Context mApp = CompassApplication.getInstance();
    private final AltitudeRefreshTest.Fused mFused = new AltitudeRefreshTest.Fused(mApp);
    /**
     * This replaces the app's singleton, so code inside the app that asks for the location manager
     * gets this one and its controllable fused client.
     */
    private final CompassLocationManagerImpl mLocation = AltitudeRefreshTest.install(mFused);
    private final List<String> mResults = new ArrayList<>();
    /**
     * Records each callback as text so a test can compare the whole sequence, e.g. "ok 1009.4
     * -2.5" or "fail true".
     */
    private final WeatherProvider.WeatherListener mListener = new WeatherProvider.WeatherListener() {
        @Override
        public void onSuccess(float referencePressure, float temperature) {
            mResults.add("ok " + referencePressure + " " + temperature);
        }

        @Override
        public void onFail(boolean networkAvailable) {
            mResults.add("fail " + networkAvailable);
        }
    };
    private HttpServer mServer;
    /**
     * These are volatile because the server's handler reads or writes them on its own thread while
     * the test thread sets or checks them.
     */
    private volatile int mCode;
    private volatile String mBody;
    /**
     * Stays null until a request arrives, which lets noNetworkFailsWithoutAsking show that no
     * request was sent.
     */
    private volatile String mQuery;

    @Before
    public void setUp() throws Exception {
        shadowOf(CompassApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        mServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        mServer.createContext("/", exchange -> {
            // Records the query string so a test can check which coordinates were asked for.
            mQuery = exchange.getRequestURI().getQuery();
            byte[] body = mBody.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(mCode, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        mServer.start();
        System.setProperty("weather.server.url", "http://localhost:" + mServer.getAddress().getPort());
    }

    @After
    public void tearDown() {
        mServer.stop(0);
        System.clearProperty("weather.server.url");
        System.clearProperty("ro.csc.sales_code");
        ReflectionHelpers.setStaticField(CompassLocationManagerImpl.class, "mInstance", null);
    }

    /**
     * Sets the answer before calling refresh, because the handler reads mCode and mBody when the
     * request arrives. It then waits until a result is recorded and returns a copy, so clearing
     * mResults later does not change what the caller holds.
     */
    private List<String> refresh(WeatherProvider provider, int code, String body) throws Exception {
        mCode = code;
        mBody = body;
        mResults.clear();
        provider.refresh();
        await(() -> !mResults.isEmpty());
        return new ArrayList<>(mResults);
    }

    @Test
    public void dmsTruncatesEachPartAndNamesTheHemisphere() {
        // Each part is truncated, not rounded: 48.858 gives 48°, then 0.858 × 60 = 51.48 gives
        // 51', then 0.48 × 60 = 28.8 gives 28". A negative value keeps its magnitude and takes S
        // or W.
        assertEquals("48° 51' 28\"N", mLocation.degreeToDMS(48.858, true));
        assertEquals("2° 17' 40\"E", mLocation.degreeToDMS(2.2945, false));
        assertEquals("33° 45' 0\"S", mLocation.degreeToDMS(-33.75, true));
        assertEquals("122° 15' 0\"W", mLocation.degreeToDMS(-122.25, false));
    }

    @Test
    public void bearingRunsClockwiseFromNorth() {
        // One degree north of the origin gives 0 and one degree east gives 90, so bearings run
        // clockwise from north in the range 0 to 360.
        assertEquals(0, mLocation.calculateBearing(location(0, 0), location(1, 0)), 1e-9);
        assertEquals(90, mLocation.calculateBearing(location(0, 0), location(0, 1)), 1e-9);
        assertEquals(180, mLocation.calculateBearing(location(0, 0), location(-1, 0)), 1e-9);
        assertEquals(270, mLocation.calculateBearing(location(0, 0), location(0, -1)), 1e-9);
    }

    @Test
    public void distanceIsGreatCircleMetres() {
        // On a sphere of radius 6,371,000 m, one degree is 6,371,000 × π / 180 ≈ 111,194.9 m. Half
        // the equator is π × 6,371,000 ≈ 20,015,087 m, and equal points give 0.
        assertEquals(111195, mLocation.calculateDistance(location(0, 0), location(1, 0)), 1);
        assertEquals(Math.PI * 6371000, mLocation.calculateDistance(location(0, 0), location(0, 180)), 1e-3);
        assertEquals(0, mLocation.calculateDistance(location(37.5, 127), location(37.5, 127)), 1e-9);
    }

    @Test
    public void emptyResultWaitsAndFixAtZeroZeroFails() {
        List<Boolean> found = new ArrayList<>();
        mLocation.addFoundLocationListener((onlyLocation, isOk) -> found.add(isOk));
        mLocation.listenLocation(true);
        // An empty result reports nothing and keeps the fused request active; a fix exactly at 0,0
        // is treated as no fix, reports false and removes the request.
        mFused.mCallback.onLocationResult(LocationResult.create(Collections.emptyList()));
        assertEquals(Collections.emptyList(), found);
        assertNotNull("still listening", mFused.mCallback);
        mFused.deliver(0, 0);
        assertEquals(Collections.singletonList(false), found);
        assertNull("updates stopped", mFused.mCallback);
    }

    @Test
    @Config(shadows = OfflineGeocoder.class)
    public void lookupFailingAfterNoMatchGivesTheErrorAddress() {
        OfflineGeocoder.sCalls = 0;
        // The first lookup gets no match and leaves the address null; the second fails with
        // IOException and stores "error".
        mLocation.getGeoCoder(mApp);
        assertNull(mLocation.getAddress());
        mLocation.getGeoCoder(mApp);
        assertEquals("error", mLocation.getAddress());
    }

    @Test
    public void gpsListenerEndsWithTheSearchAndAToggleWithNoScreenIsIgnored() {
        LocationManager platform = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        mLocation.listenLocation(true);
        // Starting a search also registers exactly one listener with the platform's GPS provider.
        assertEquals(1, shadowOf(platform).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        shadowOf(platform).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Turning GPS off with no screen open must not end the search early. The fused fix that
        // follows still ends it and removes every platform listener.
        shadowOf(Looper.getMainLooper()).idle();
        mFused.deliver(51.5, -0.1);
        assertEquals(Collections.emptyList(), shadowOf(platform).getLocationUpdateListeners());
    }

    @Test
    @Config(shadows = NoGpsLocationManager.class)
    public void chinaWithoutGpsStillFindsTheFixOnTheNetwork() {
        // With sales code CHN, the search uses the platform providers instead of the fused client.
        // Here GPS throws on request, and the fix must still come through the network provider.
        System.setProperty("ro.csc.sales_code", "CHN");
        LocationManager platform = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        List<Boolean> found = new ArrayList<>();
        mLocation.addFoundLocationListener((onlyLocation, isOk) -> found.add(isOk));
        mLocation.listenLocation(true);
        shadowOf(platform).simulateLocation(LocationManager.NETWORK_PROVIDER, location(51.5, -0.1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(true), found);
    }

    @Test
    public void altitudeUsesTheLastReadingThoughNoPressureListenerIsAdded() throws Exception {
        SensorManager sensors = (SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE);
        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(sensors).addSensor(pressure);
        CompassSensorManager manager = CompassSensorManagerImpl.getInstance();
        manager.startSensor();
        // The 900 hPa reading is sent before any altitude listener is added, so the manager must
        // keep the last reading itself. The expected 1011.0 is close to what the hypsometric
        // formula gives for 900 hPa under 1013.25 hPa at 15 °C, about 1010.8 m.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(pressure)
                .setValues(new float[] {900f}).setTimestamp(1).build());
        CompassSensorManager.AltitudeListener altitude = value -> mResults.add("altitude " + value);
        CompassSensorManager.FinishListener finish = (ok, network) -> mResults.add("finish " + ok);
        manager.addAltitudeListener(altitude);
        manager.addFinishListener(finish);
        try {
            mCode = 200;
            mBody = "{\"pressure\": 1013.25, \"temperature\": 15}";
            manager.retrieveAltitude();
            // The test waits for both entries, and the altitude entry must come before the finish
            // entry.
            await(() -> mResults.size() == 2);
            assertEquals(Arrays.asList("altitude 1011.0", "finish true"), mResults);
        } finally {
            // The listeners are removed and the sensor stopped even if an assertion fails, so the
            // next test does not see them.
            manager.removeAltitudeListener(altitude);
            manager.removeFinishListener(finish);
            manager.stopSensor();
        }
    }

    @Test
    public void providerAsksForTheLastFixAndParsesTheAnswer() throws Exception {
        mLocation.listenLocation(true);
        mFused.deliver(51.5, -0.1);
        WeatherProvider provider = WeatherProviderFactory.getWeatherProvider();
        provider.addWeatherListener(mListener);
        assertEquals(Arrays.asList("ok 1009.4 -2.5"),
                refresh(provider, 200, "{\"pressure\": 1009.4, \"temperature\": -2.5}"));
        assertEquals("lat=51.5&lon=-0.1", mQuery);
    }

    @Test
    public void serverErrorsAndBadAnswersFailWithNetworkAvailable() throws Exception {
        WeatherProvider provider = WeatherProviderFactory.getWeatherProvider();
        provider.addWeatherListener(mListener);
        assertEquals(Arrays.asList("fail true"), refresh(provider, 500, "{\"pressure\": 1000, \"temperature\": 10}"));
        assertEquals(Arrays.asList("fail true"), refresh(provider, 200, "<html>"));
        assertEquals(Arrays.asList("fail true"), refresh(provider, 200, "{\"pressure\": 1000}"));
        System.clearProperty("weather.server.url");
        assertEquals(Arrays.asList("fail true"), refresh(provider, 200, "{\"pressure\": 1000, \"temperature\": 10}"));
    }

    @Test
    public void noNetworkFailsWithoutAsking() throws Exception {
        // With no active network, the provider reports fail false and never contacts the server,
        // so mQuery stays null.
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WeatherProvider provider = WeatherProviderFactory.getWeatherProvider();
        provider.addWeatherListener(mListener);
        assertEquals(Arrays.asList("fail false"), refresh(provider, 200, "{\"pressure\": 1000, \"temperature\": 10}"));
        assertNull(mQuery);
    }

    @Test
    public void listenerAddedTwiceIsToldOnceUntilRemovedTwice() throws Exception {
        WeatherProvider provider = WeatherProviderFactory.getWeatherProvider();
        provider.addWeatherListener(mListener);
        // Adding the same listener twice still produces one callback per refresh. It keeps
        // receiving callbacks after the first removal and stops only after the second.
        provider.addWeatherListener(mListener);
        String ok = "{\"pressure\": 1000, \"temperature\": 10}";
        assertEquals(Arrays.asList("ok 1000.0 10.0"), refresh(provider, 200, ok));
        provider.removeWeatherListener(mListener);
        assertEquals(Arrays.asList("ok 1000.0 10.0"), refresh(provider, 200, ok));
        provider.removeWeatherListener(mListener);
        // A second listener gives this refresh something to record; without it, the helper's wait
        // would time out when the removed listener stays silent.
        provider.addWeatherListener(new WeatherProvider.WeatherListener() {
            @Override
            public void onSuccess(float referencePressure, float temperature) {
                mResults.add("other");
            }

            @Override
            public void onFail(boolean networkAvailable) {
            }
        });
        assertEquals(Arrays.asList("other"), refresh(provider, 200, ok));
    }
}
