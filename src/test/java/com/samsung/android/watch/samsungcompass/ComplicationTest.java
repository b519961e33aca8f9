/*
 * Robolectric tests for the barometer complication service against a shadow pressure sensor. A
 * request registers a sensor listener. The next reading answers every pending request as text in
 * the unit stored under pressure_unit and then unregisters the listener. Results reach sent
 * through the callback, and assertSent consumes them in order. The last test checks that the
 * preview callback interface delivers data both locally and through a parcelled proxy.
 */
package com.samsung.android.watch.samsungcompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IPreviewComplicationDataCallback;

import androidx.wear.complications.ComplicationRequest;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.complications.data.TextComplicationData;

import com.samsung.android.watch.samsungcompass.common.preference.CompassPreferenceHelper;
import com.samsung.android.watch.samsungcompass.complicationprovider.BarometerComplicationProviderService;
import com.samsung.android.watch.samsungcompass.main.MainActivity;
import com.samsung.android.watch.samsungcompass.managers.CompassSensorManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComplicationTest {
    /**
     * Filled in order by the request callback; assertSent removes entries from the front.
     */
    private final List<androidx.wear.complications.data.ComplicationData> sent = new ArrayList<>();
    private BarometerComplicationProviderService service;
    private ShadowSensorManager sensors;
    private Sensor pressure;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        sensors.addSensor(pressure);
        service = Robolectric.setupService(BarometerComplicationProviderService.class);
    }

    @After
    public void tearDown() {
        // Deactivating id 1 drops anything still pending, so no sensor listener outlives the test.
        service.onComplicationDeactivated(1);
    }

    private void request(ComplicationType type) {
        service.onComplicationRequest(new ComplicationRequest(1, type), sent::add);
    }

    private void read(float hpa) {
        // One value per event, in hPa, with the timestamp fixed at 1.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(pressure).setValues(new float[] {hpa}).setTimestamp(1).build());
    }

    private void assertSent(ComplicationType type, String text, String unit) {
        TextComplicationData data = (TextComplicationData) sent.remove(0);
        assertEquals(type, data.getType());
        assertEquals(text, data.getText().getText());
        assertEquals(unit, data.getTitle().getText());
    }

    @Test
    public void textRequestSendsTheFirstNewReadingAndStopsTheSensor() {
        // Unit 0 is hPa, as the title asserted below shows.
        CompassPreferenceHelper.create(service).putInt("pressure_unit", 0);
        service.onComplicationActivated(1, ComplicationType.SHORT_TEXT);
        request(ComplicationType.SHORT_TEXT);
        // The request itself started the sensor: its first listener is registered on the pressure
        // sensor.
        assertTrue(sensors.hasListener(sensors.getListeners().get(0), pressure));
        read(1013.6f);
        // Kept before assertSent removes the entry, for the image and tap checks that follow.
        TextComplicationData data = (TextComplicationData) sent.get(0);
        assertSent(ComplicationType.SHORT_TEXT, "1013.6", "hPa");
        assertEquals(R.drawable.informative_digital_typo_altibarometer,
                data.getMonochromaticImage().getImage().getResId());
        Intent tap = shadowOf(data.getTapAction()).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("complication", false));
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void unitsNoReadingOtherTypesAndDeactivation() {
        // Two pending requests, then deactivation: the listener goes, and a later reading with the
        // sensor started through the sensor manager sends nothing, so the pending requests were
        // dropped, not kept.
        request(ComplicationType.SHORT_TEXT);
        request(ComplicationType.SHORT_TEXT);
        service.onComplicationDeactivated(1);
        assertTrue(sensors.getListeners().isEmpty());
        CompassSensorManagerImpl.getInstance().startSensor();
        read(1001f);
        assertTrue(sent.isEmpty());
        CompassPreferenceHelper prefs = CompassPreferenceHelper.create(service);
        // Unit 1 is inHg: a 1000 hPa reading is sent as 29.6 with inHg as the title.
        prefs.putInt("pressure_unit", 1);
        request(ComplicationType.LONG_TEXT);
        read(1000f);
        assertSent(ComplicationType.LONG_TEXT, "29.6", "inHg");
        request(ComplicationType.SHORT_TEXT);
        read(1000f); // unchanged, yet the new request is answered and the sensor stops
        assertSent(ComplicationType.SHORT_TEXT, "29.6", "inHg");
        assertTrue(sensors.getListeners().isEmpty());
        // Unit 2 is mmHg: a 990 hPa reading becomes 742.6.
        prefs.putInt("pressure_unit", 2);
        request(ComplicationType.SHORT_TEXT);
        read(990f);
        assertSent(ComplicationType.SHORT_TEXT, "742.6", "mmHg");
        prefs.putInt("pressure_unit", 0);
        request(ComplicationType.SHORT_TEXT);
        // A zero reading is shown as '-' instead of a number.
        read(0f);
        assertSent(ComplicationType.SHORT_TEXT, "-", "hPa");
        // A ranged-value request gets no data, yet the reading still stops the sensor.
        request(ComplicationType.RANGED_VALUE);
        read(1010f);
        assertTrue(sent.isEmpty() && sensors.getListeners().isEmpty());
    }

    @Test
    public void previewCallbackIsLocalOrParcelledThroughAProxy() throws Exception {
        List<ComplicationData> got = new ArrayList<>();
        // The stub records each call. asInterface on the stub returns that same object, so local
        // calls skip parcelling.
        IPreviewComplicationDataCallback.Stub stub = new IPreviewComplicationDataCallback.Stub() {
            @Override
            public void updateComplicationData(ComplicationData data) {
                got.add(data);
            }
        };
        assertSame(stub, IPreviewComplicationDataCallback.Stub.asInterface(stub));
        // A plain Binder is not the stub, so asInterface wraps it in a proxy; onTransact forwards
        // to the stub, so each call crosses a Parcel both ways.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                try {
                    return stub.transact(code, data, reply, flags);
                } catch (android.os.RemoteException e) {
                    throw new AssertionError(e);
                }
            }
        };
        IPreviewComplicationDataCallback proxy = IPreviewComplicationDataCallback.Stub.asInterface(remote);
        Bundle fields = new Bundle();
        fields.putString("SHORT_TEXT", "1014");
        proxy.updateComplicationData(new ComplicationData(3, fields));
        // A null ComplicationData survives the parcel and arrives as null.
        proxy.updateComplicationData(null);
        assertEquals(2, got.size());
        assertEquals(3, got.get(0).getType());
        assertEquals("1014", got.get(0).getFields().getString("SHORT_TEXT"));
        assertNull(got.get(1));
    }
}
