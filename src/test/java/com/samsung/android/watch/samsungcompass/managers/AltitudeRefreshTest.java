/*
 * Runs the app's whole refresh flow from launch to what the second detail page shows: fix,
 * address, weather and altitude. MainActivity is opened with the complication extra, and a 1000
 * hPa reading is sent before refresh is tapped. The test then delivers fixes through the Fused
 * client, and the WeatherServer started in setUp answers from its station file. Also holds the
 * shared helpers used by AltitudeRefreshRulesTest: the Fused client, location(), install() and
 * await().
 */
package com.samsung.android.watch.samsungcompass.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.activity.ConfirmationActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.samsung.android.watch.samsungcompass.CompassApplication;
import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.popup.ProgressActivity;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfo2ItemBinding;
import com.samsung.android.watch.samsungcompass.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import weatherserver.WeatherServer;

/**
 * The refresh flow of the second detail page from the app's start (a complication launch opens the
 * detail pages): fix, address, weather, altitude. The stand-in server answers from its station file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AltitudeRefreshTest.AddressGeocoder.class)
public class AltitudeRefreshTest {
    /** Robolectric's own Geocoder shadow is set per instance; the app makes its own instance. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Always returns one address, whose line is "Near <lat>, <lon>", so tests can tell which
         * coordinates reached the lookup.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Near " + latitude + ", " + longitude);
            return Collections.singletonList(address);
        }
    }

    /** The fused client that the tests control: it keeps the callback the app hands it. */
    static class Fused extends FusedLocationProviderClient {
        /**
         * Holds the callback of the active request; null means no request is active, which tests
         * check after a search ends.
         */
        LocationCallback mCallback;

        Fused(Context context) {
            super(context);
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            mCallback = callback;
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            mCallback = null;
            return Tasks.forResult(null);
        }

        /**
         * Calls the stored callback directly on the calling thread. It requires an active request,
         * since mCallback is used without a null check.
         */
        void deliver(double latitude, double longitude) {
            mCallback.onLocationResult(LocationResult.create(Collections.singletonList(location(latitude, longitude))));
        }
    }

    static Location location(double latitude, double longitude) {
        // Only latitude and longitude are set; the provider name is always GPS, whichever path the
        // fix takes.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Makes the app's location manager singleton one that uses the given fused client. */
    static CompassLocationManagerImpl install(Fused fused) {
        // The manager is built on the real platform LocationManager together with the given fused
        // client. It is then stored in the static mInstance field so the app's getInstance path
        // returns it.
        CompassLocationManagerImpl manager = new CompassLocationManagerImpl((LocationManager)
                CompassApplication.getInstance().getSystemService(Context.LOCATION_SERVICE), fused);
        ReflectionHelpers.setStaticField(CompassLocationManagerImpl.class, "mInstance", manager);
        return manager;
    }

    /**
     * Checks up to 1000 times, sleeping 10 ms and running the main looper's pending tasks each
     * time, about 10 s at most. Work from background threads often ends in a task posted to the
     * main thread. The final assertion fails the test if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private final Context mApp = CompassApplication.getInstance();
    private WeatherServer mServer;
    private Fused mFused;
    private ActivityController<MainActivity> mMain;
    private DetailInfo2ItemBinding mPage;

    @Before
    public void setUp() throws Exception {
        mServer = WeatherServer.start(0, "stubs/weatherserver/stations.csv");
        System.setProperty("weather.server.url", "http://localhost:" + mServer.getPort());
        shadowOf(CompassApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // legal_notice is stored as true before any activity starts and reads preferences.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putBoolean("legal_notice", true).commit();
        // Without a registered pressure sensor there would be nothing for openAndRefresh to send
        // readings through.
        shadowOf((SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE));
        mFused = new Fused(mApp);
        install(mFused);
    }

    @After
    public void tearDown() {
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
        mServer.close();
        System.clearProperty("weather.server.url");
        System.clearProperty("ro.csc.sales_code");
        ReflectionHelpers.setStaticField(CompassLocationManagerImpl.class, "mInstance", null);
    }

    /** Starts the app on the detail pages with the barometer at 1000 hPa and taps refresh. */
    private void openAndRefresh() {
        // The complication extra opens the detail pages, and adapter position 1 is the second
        // page.
        mMain = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("complication", true)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = mMain.get().findViewById(R.id.recycler_view);
        mPage = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        shadowOf((SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE))
                        .setValues(new float[]{1000f}).setTimestamp(1).build());
        // Refresh starts the search, and the progress bar must already be showing before any fix
        // arrives.
        mPage.refreshIcon.performClick();
        assertEquals(View.VISIBLE, mPage.progressBar.getVisibility());
    }

    /**
     * Takes the next started activity, checks it is a ConfirmationActivity and that nothing else
     * was started, and returns its message.
     */
    private String confirmation() {
        Intent intent = shadowOf(CompassApplication.getInstance()).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), intent.getComponent().getClassName());
        assertNull("one confirmation", shadowOf(CompassApplication.getInstance()).peekNextStartedActivity());
        return intent.getStringExtra(ConfirmationActivity.EXTRA_MESSAGE);
    }

    @Test
    public void refreshShowsAltitudeInChosenUnitTimeAndAddress() throws Exception {
        // With altitude_unit set to 1, the page shows feet, as the assertions below expect.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putInt("altitude_unit", 1).commit();
        openAndRefresh();
        mFused.deliver(37.5, 127.0);
        await(() -> mPage.getViewModel().getUpdatedServerEnabled().getValue() != null);
        // Station 37.5,127: 1016.2 hPa, 14.5 °C; at 1000 hPa that is 135 m, shown as 442.9 ft.
        assertEquals("442.9", mPage.altitudeValue.getText().toString());
        assertEquals("ft", mPage.altitudeUnit.getText().toString());
        assertEquals(View.VISIBLE, mPage.altitudeValueContainer.getVisibility());
        assertTrue(mPage.updatedDate.getText().toString().matches("Updated \\d{1,2}:\\d\\d [AP]M"));
        assertEquals("Near 37.5, 127.0", mPage.address.getText().toString());
        assertEquals(View.VISIBLE, mPage.address.getVisibility());
        assertEquals(View.VISIBLE, mPage.refreshIcon.getVisibility());
        // A successful refresh starts no confirmation screen.
        assertNull(shadowOf(CompassApplication.getInstance()).peekNextStartedActivity());
        // The next start speaks the address found here.
        mMain.pause().stop().destroy();
        // Reopening triggers a new refresh, but the address spoken in the description comes from
        // the previous run.
        openAndRefresh();
        assertEquals(mApp.getString(R.string.location) + ", Near 37.5, 127.0",
                mPage.ttsAddressHighlight.getContentDescription().toString());
    }

    @Test
    public void progressOpenedFromSettingsFinishesOkWithNoCompassScreen() throws Exception {
        // ProgressActivity is started alone, without a MainActivity, and a fused fix must still
        // finish it with RESULT_OK.
        Activity progress = Robolectric.buildActivity(ProgressActivity.class).setup().get();
        mFused.deliver(37.5, 127.0);
        await(progress::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(progress).getResultCode());
    }

    @Test
    public void progressScreenFinishesOkOnThePlatformPathForChina() throws Exception {
        System.setProperty("ro.csc.sales_code", "CHN");
        openAndRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the 600 ms tap guard
        // The location button starts ProgressActivity; the test builds the activity from that
        // intent, and because of sales code CHN it must not request fused updates.
        mPage.locationButton.performClick();
        Intent intent = shadowOf(CompassApplication.getInstance()).getNextStartedActivity();
        assertEquals(ProgressActivity.class.getName(), intent.getComponent().getClassName());
        Activity progress = Robolectric.buildActivity(ProgressActivity.class, intent).setup().get();
        assertNull("no fused request in China", mFused.mCallback);
        // The fix arrives through the platform LocationManager, the only path used for CHN.
        shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location(51.5, -0.1));
        await(progress::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(progress).getResultCode());
    }

    @Test
    public void failingServerShowsCouldNotUpdate() throws Exception {
        // Requests go to the /missing path, so the weather call fails and the user sees the
        // generic update failure.
        System.setProperty("weather.server.url", "http://localhost:" + mServer.getPort() + "/missing");
        openAndRefresh();
        mFused.deliver(37.5, 127.0);
        await(() -> shadowOf(CompassApplication.getInstance()).peekNextStartedActivity() != null);
        assertEquals("Couldn't update. Try again.", confirmation());
    }

    @Test
    public void noNetworkShowsNoNetwork() throws Exception {
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openAndRefresh();
        mFused.deliver(37.5, 127.0);
        await(() -> shadowOf(CompassApplication.getInstance()).peekNextStartedActivity() != null);
        assertEquals("No network connection.", confirmation());
    }

    @Test
    public void noFixWithin30sReportsFailure() throws Exception {
        openAndRefresh();
        // Letting 30 s of main-looper time pass with no fix triggers the timeout: the page shows
        // the location error and the fused request is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("Couldn't get your location. Try again.", mPage.locationUnavailable.getText().toString());
        assertNull("updates stopped", mFused.mCallback);
    }
}
