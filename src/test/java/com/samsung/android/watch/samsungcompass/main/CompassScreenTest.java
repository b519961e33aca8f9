/*
 * Feeds simulated sensor events into the running compass screens and checks what the views, view
 * models, started activities, broadcasts and window flags do in response. Each test has the four
 * sensor types registered with the shadow sensor manager, builds activities through open so
 * tearDown can unwind them, and sends events through send, which reaches every registered listener
 * and then runs the main looper. rotation turns a heading, pitch and roll in degrees into a
 * rotation-vector event. The sensor and location managers are process-wide singletons whose state
 * outlives a test, which is why setUp and tearDown reset them.
 */
package com.samsung.android.watch.samsungcompass.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.databinding.CompassDetailInfoBinding;
import com.samsung.android.watch.samsungcompass.databinding.CompassFragmentBinding;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfo1ItemBinding;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfo2ItemBinding;
import com.samsung.android.watch.samsungcompass.main.compass.CompassFragment;
import com.samsung.android.watch.samsungcompass.main.compass.DetailInfoFragment;
import com.samsung.android.watch.samsungcompass.managers.CompassLocationManager;
import com.samsung.android.watch.samsungcompass.managers.CompassLocationManagerImpl;
import com.samsung.android.watch.samsungcompass.managers.CompassSensorManagerImpl;
import com.samsung.android.watch.samsungcompass.util.CompassUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The compass screen, level, calibration and detail pages follow the sensors. */
@RunWith(RobolectricTestRunner.class)
public class CompassScreenTest {
    /**
     * Each type gets a shadow sensor in setUp, so the app's lookups of these types find one.
     */
    private static final int[] SENSORS = {Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ROTATION_VECTOR,
            Sensor.TYPE_PRESSURE, Sensor.TYPE_ACCELEROMETER};
    /**
     * Every controller built by open, in order, so tearDown can pause, stop and destroy each.
     */
    private final List<ActivityController<? extends FragmentActivity>> started = new ArrayList<>();
    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        // shadowOf on the application's sensor manager gives the hooks to add sensors and send
        // events to the same manager the app uses.
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        for (int type : SENSORS) {
            sensors.addSensor(ShadowSensor.newInstance(type));
        }
        // The sensor manager is a process-wide singleton: clear its calibration latch left by earlier tests.
        CompassSensorManagerImpl.getInstance().startCalibration();
        CompassSensorManagerImpl.getInstance().stopCalibration();
    }

    @After
    public void tearDown() {
        // Destroyed screens drop their listeners from the singleton sensor manager.
        for (ActivityController<? extends FragmentActivity> c : started) {
            // The state is read once before stepping: a resumed activity passes all three checks
            // and gets pause, stop and destroy in order, a paused one only stop and destroy, a
            // stopped one only destroy.
            Lifecycle.State state = c.get().getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) c.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop();
            if (state != Lifecycle.State.DESTROYED) c.destroy();
        }
        // Clearing the static instance makes the next test build a fresh location manager instead
        // of reusing this test's fix.
        ReflectionHelpers.setStaticField(CompassLocationManagerImpl.class, "mInstance", null);
    }

    private <T extends FragmentActivity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the activity is resumed on
        // return.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c;
    }

    private MainActivity main(Intent intent) {
        return open(MainActivity.class, intent).get();
    }

    /**
     * The event's sensor is a new shadow of that type, and the shadow manager hands the event to
     * every listener; idle(0) then runs what the listeners posted.
     */
    private void send(int type, int accuracy, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type))
                .setAccuracy(accuracy).setValues(values).build());
        idle(0);
    }

    /** A rotation vector: heading about z, then pitch about x, then roll about y (degrees, Android's order). */
    private void rotation(double heading, double pitch, double roll) {
        // Half angles, because a unit quaternion uses the sine and cosine of half the turn;
        // heading and pitch are negated to turn compass degrees into the sensor's rotation sense.
        double z = Math.toRadians(-heading) / 2, x = Math.toRadians(-pitch) / 2, y = Math.toRadians(roll) / 2;
        double cz = Math.cos(z), sz = Math.sin(z), cx = Math.cos(x), sx = Math.sin(x), cy = Math.cos(y), sy = Math.sin(y);
        // The four values are x, y, z and w of the quaternion composed from the three axis turns,
        // the layout of a rotation-vector event; rotation(0, 20, 0) sends about (−0.174, 0, 0,
        // 0.985).
        send(Sensor.TYPE_ROTATION_VECTOR, SensorManager.SENSOR_STATUS_ACCURACY_HIGH, (float) (cy * cz * sx - sz * cx * sy),
                (float) (cz * cx * sy + cy * sz * sx), (float) (cy * sz * cx + cz * sx * sy), (float) (cz * cx * cy - sz * sx * sy));
    }

    private static void idle(long ms) {
        // Advances the paused main looper by that much virtual time, running every task that falls
        // due in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A touch from fromY to toY in three steps of stepMs each. */
    private static void swipe(View v, float fromY, float toY, int stepMs) {
        // All events share a down time taken now and get event times stepMs apart; x is the view's
        // horizontal centre.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // y moves in thirds, so swipe(v, 300, 50, 10) touches 300, 216.7, 133.3 and 50 over 30
            // ms.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + stepMs * i, action, x, fromY + (toY - fromY) * i / 3, 0));
        }
    }

    private static Fragment top(FragmentActivity a) {
        // Unlike the settings tests, this looks up the fragment in the view_fragment container,
        // not the last one added.
        return a.getSupportFragmentManager().findFragmentById(R.id.view_fragment);
    }

    private static <T extends ViewDataBinding> T binding(View v) {
        // Returns the binding already attached to that view, typed by the caller; the cast is
        // unchecked.
        return DataBindingUtil.getBinding(v);
    }

    private static float percent(Guideline g) {
        // The guideline's position as a fraction of its parent, which the level's slant moves.
        return ((ConstraintLayout.LayoutParams) g.getLayoutParams()).guidePercent;
    }

    private static List<Intent> calibrationStarts() {
        List<Intent> list = new ArrayList<>();
        // Drains the whole started-activity queue and keeps only calibration starts, so each call
        // counts just the starts since the previous call.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (CalibrationActivity.class.getName().equals(i.getComponent().getClassName())) list.add(i);
        }
        return list;
    }

    private static Boolean lastWristDown() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked, and it must be the wrist-down action; its enable
        // extra reads false if absent.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.samsung.android.hardware.sensormanager.coord.IGNORE_WRIST_DOWN", last.getAction());
        return last.getBooleanExtra("enable", false);
    }

    @Test
    public void rotationTurnsTheDialAndTheLevelMovesTheSlant() {
        CompassFragmentBinding b = binding(top(main(null)).requireView());
        // Heading 100.5 shows as 100, so the text truncates; the direction letter sits in the
        // fourth child of the text layout.
        rotation(100.5, 0, 0);
        assertNotNull(b.compassMain.compassBg.getAnimation());
        assertEquals("100", b.compassText.bearingText.getText().toString());
        assertEquals("E", ((android.widget.TextView) ((ViewGroup) b.compassText.getRoot()).getChildAt(3)).getText().toString());
        assertEquals("100 degrees east", ((ViewGroup) b.getRoot()).getChildAt(0).getContentDescription());
        rotation(0, 20, 0);
        // Pitch 20 moves the horizontal guideline to 0.5 + 20/90 × 21.5/180 ≈ 0.5265, and the
        // detail shows Incline 20°.
        assertEquals(0.5 + 20 / 90.0 * 21.5 / 180, percent(b.compassMain.slantLayout.horizontalGuideline), 1e-3);
        CompassDetailInfoBinding detail = binding(b.detailInfo.getChildAt(0));
        assertEquals("Incline 20°", detail.detailSlant.getText().toString());
        // Roll 30 moves the vertical guideline the other way, to 0.5 − 30/90 × 21.5/180 ≈ 0.4602.
        rotation(0, 0, 30);
        assertEquals(0.5 - 30 / 90.0 * 21.5 / 180, percent(b.compassMain.slantLayout.verticalGuideline), 1e-3);
        assertEquals("Incline 30°", detail.detailSlant.getText().toString());
    }

    @Test
    public void trueNorthAddsTheDeclinationAtTheLastFix() {
        // North type 1 selects true north, so the bearing adds the magnetic declination at the
        // location manager's current fix.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("north_type", 1).commit();
        CompassFragmentBinding b = binding(top(main(null)).requireView());
        rotation(100.5, 0, 0);
        CompassLocationManager fix = CompassLocationManagerImpl.getInstance();
        // The reference declination comes from the platform's GeomagneticField at that fix,
        // altitude 0 and the current time.
        float declination = new GeomagneticField((float) fix.getLatitude(), (float) fix.getLongitude(), 0,
                System.currentTimeMillis()).getDeclination();
        assertEquals(100.5 + declination, b.getViewModel().getBearing().getValue(), 0.01);
        // The text shows the sum truncated to an integer.
        assertEquals(String.valueOf((int) (100.5 + declination)), b.compassText.bearingText.getText().toString());
        // A fix where the declination is east: a heading near north wraps past 360.
        ReflectionHelpers.setField(fix, "mLatitude", 47.6);
        ReflectionHelpers.setField(fix, "mLongitude", -122.3);
        declination = new GeomagneticField(47.6f, -122.3f, 0, System.currentTimeMillis()).getDeclination();
        rotation(355.5, 0, 0);
        // The stored bearing and the text both drop 360 once the sum passes 360.
        assertEquals(355.5 + declination - 360, b.getViewModel().getBearing().getValue(), 0.01);
        assertEquals(String.valueOf((int) (355.5 + declination - 360)), b.compassText.bearingText.getText().toString());
    }

    @Test
    public void lowPassSmoothsOnFromTheLastOutput() {
        // lowPass keeps its last output between calls: the first call returns its input, then each
        // call moves a tenth of the way to the new input, 10 + 0.1 × (20 − 10) = 11, then 11 + 0.1
        // × (20 − 11) = 11.9.
        assertEquals(10f, CompassUtils.lowPass(new float[] {10f})[0], 1e-4);
        assertEquals(11f, CompassUtils.lowPass(new float[] {20f})[0], 1e-4);
        assertEquals(11.9f, CompassUtils.lowPass(new float[] {20f})[0], 1e-4);
    }

    @Test
    public void crossingSouthHandsAPatternToTheVendorVibration() throws Exception {
        main(null);
        // Going from 170.5 to 190.5 crosses south at 180, which starts a vibration on a separate
        // thread.
        rotation(170.5, 0, 0);
        Thread.sleep(200); // lets a vibration thread of an earlier heading end first
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> error = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler catches the error thrown on that thread and releases the latch, so
        // the test can wait for it and inspect it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { error.set(e); done.countDown(); });
        try {
            rotation(190.5, 0, 0);
            // Under Robolectric the framework's HapticFeedbackConstants wins: the vendor member is missing.
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } finally {
            // The previous handler is restored even if the wait fails, so later tests keep the
            // usual default.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // The error must be NoSuchMethodError naming semGetVibrationIndex, which shows the
        // vibration call was reached.
        assertTrue(error.get() instanceof NoSuchMethodError);
        assertTrue(error.get().getMessage().contains("semGetVibrationIndex"));
    }

    @Test
    public void lowMagneticAccuracyOpensCalibrationOnceUntilTimerAndAccuracyCloseIt() {
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        // One low-accuracy magnetic sample starts exactly one calibration activity.
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_LOW, 0, 0, 0);
        List<Intent> starts = calibrationStarts();
        assertEquals(1, starts.size());
        // The main screen is paused, as it is when another activity comes to the front.
        main.pause();
        CalibrationActivity calibration = open(CalibrationActivity.class, starts.get(0)).get();
        // The back press is ignored during calibration, and the screen stays.
        calibration.onBackPressed();
        assertFalse(calibration.isFinishing());
        // Good accuracy before the timer ends does not finish the screen; only after 4000 ms, with
        // both conditions met, does it finish.
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM, 0, 0, 0);
        assertFalse(calibration.isFinishing());
        idle(4000);
        assertTrue(calibration.isFinishing());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SamsungAnalytics");
        // The last line under the analytics tag must hold this event string with 4000.
        assertTrue(logs.get(logs.size() - 1).msg.contains("pn=004, en=event0010, cd=det=4000"));
    }

    @Test
    public void flingsMoveBetweenCompassAndDetailPages() {
        MainActivity a = main(null);
        CompassFragmentBinding b = binding(top(a).requireView());
        rotation(100.5, 0, 0);
        send(Sensor.TYPE_PRESSURE, SensorManager.SENSOR_STATUS_ACCURACY_HIGH, 1013.25f);
        idle(1000);
        // This covers 250 pixels in 900 ms; the next swipe, at 10 ms per step, covers them in 30
        // ms and starts the page change.
        swipe(b.getRoot(), 300, 50, 300); // too slow to count
        idle(1000);
        assertTrue(top(a) instanceof CompassFragment);
        swipe(b.getRoot(), 300, 50, 10);
        // All six parts of the compass screen get an exit animation during the change.
        for (View v : new View[] {b.compassMain.mainContainer, b.compassTopNeedle.topNeedleContainer, b.compassBottomNeedle.bottomNeedleContainer,
                b.compassText.compassDetailText, b.detailInfo, b.detailSmallCompassContainer}) {
            assertNotNull(v.getAnimation());
        }
        // A second of looper time lets the animations end and the detail fragment replace the
        // compass.
        idle(1000);
        assertTrue(top(a) instanceof DetailInfoFragment);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Two pages when shop demo mode is off.
        assertEquals(2, list.getAdapter().getItemCount());
        // New samples after the switch reach the detail page: heading 100.5 shows as 100°, the
        // direction as "E " with a trailing space, and roll 20 as Incline 20°.
        rotation(100.5, 0, 20);
        send(Sensor.TYPE_PRESSURE, SensorManager.SENSOR_STATUS_ACCURACY_HIGH, 1013.25f);
        DetailInfo1ItemBinding page1 = binding(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("100°", page1.compassDetail.bearing.getText().toString());
        assertEquals("E ", page1.compassDetail.direction.getText().toString());
        assertEquals("Incline 20°", page1.compassDetail.detailSlant.getText().toString());
        // Scrolling brings page two into the list; idle(0) lets the recycler lay it out.
        list.scrollToPosition(1);
        idle(0);
        DetailInfo2ItemBinding page2 = binding(list.findViewHolderForAdapterPosition(1).itemView);
        // Location is off: the page shows its location notice and buttons; pressure is bound under it.
        assertEquals("1013.3", page2.pressureValue.getText().toString());
        assertEquals("hPa", page2.pressureUnit.getText().toString());
        for (View v : new View[] {page2.locationUnavailable, page2.locationButton, page2.calibrationButton, page2.settingsButton}) {
            assertTrue(v.isShown());
        }
        // Back on page one, a fast downward fling on the list animates page one's parts, keeps its
        // main container visible and after a second shows the compass again.
        list.scrollToPosition(0);
        idle(1000);
        swipe(list, 50, 300, 10);
        assertNotNull(page1.compassMain.mainContainer.getAnimation());
        assertNotNull(page1.compassDetailContainer.getAnimation());
        assertEquals(View.VISIBLE, page1.compassMainContainer.getVisibility());
        idle(1000);
        assertTrue(top(a) instanceof CompassFragment);
        // The new compass observes after MainActivity now: the report still opens one screen.
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_LOW, 0, 0, 0);
        assertEquals(1, calibrationStarts().size());
    }

    @Test
    public void complicationOpensTheDetailPageAndShopDemoLeavesPageTwoOut() {
        // The shopdemo secure setting at 1 limits the detail list to one page.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "shopdemo", 1);
        // The complication extra opens the detail page on top of the compass at launch, so both
        // fragments are added.
        MainActivity a = main(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("complication", true));
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof CompassFragment);
        assertTrue(top(a) instanceof DetailInfoFragment);
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void resumedScreensOverrideWristDownUntilPaused() {
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        // Resume sends the wrist-down broadcast with enable true and pause sends it with false,
        // for both the compass and the calibration screen.
        assertTrue(lastWristDown());
        main.pause();
        assertFalse(lastWristDown());
        ActivityController<CalibrationActivity> calibration = open(CalibrationActivity.class, null);
        assertTrue(lastWristDown());
        calibration.pause();
        assertFalse(lastWristDown());
    }

    @Test
    public void screenStaysOnForFiveMinutesAfterTheLastTouchOrBezelScroll() {
        MainActivity a = main(null);
        View root = top(a).requireView();
        // Four idle minutes keep the flag set.
        idle(4 * 60_000);
        assertTrue(keptOn(a));
        // A 10-pixel touch restarts the five-minute timer, as the rotary-encoder scroll below does
        // too.
        swipe(root, 200, 210, 10);
        idle(4 * 60_000);
        assertTrue(keptOn(a));
        MotionEvent scroll = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 0, 0, 0);
        scroll.setSource(android.view.InputDevice.SOURCE_ROTARY_ENCODER);
        // The bezel arrives as generic motion from the rotary encoder source, so it goes through
        // dispatchGenericMotionEvent, not touch dispatch.
        root.dispatchGenericMotionEvent(scroll);
        idle(4 * 60_000);
        assertTrue(keptOn(a));
        // Four minutes plus 60 001 ms after the scroll is just past five minutes, so the flag is
        // now cleared.
        idle(60_001);
        assertFalse(keptOn(a));
    }

    @Test
    public void directionHapticAndUnitRules() {
        // Sectors are 45 degrees centred on each point: 22.4 stays N, 22.6 is NE, 337.4 is NW,
        // 337.6 and 360 are N, and 405 wraps to 45, NE.
        String[] expected = {"N", "N", "NE", "E", "S", "NW", "N", "N", "NE"};
        float[] headings = {0, 22.4f, 22.6f, 100, 200, 337.4f, 337.6f, 360, 405};
        for (int i = 0; i < headings.length; i++) {
            assertEquals(expected[i], CompassUtils.headingsToDirections(headings[i]));
        }
        // The spoken direction uses the same boundary: 337.6 is north and 315 northwest.
        assertEquals(CompassUtils.BEARINGS_TTS.NORTH, CompassUtils.ttsHeadingsToDirections(337.6f));
        assertEquals(CompassUtils.BEARINGS_TTS.NORTHWEST, CompassUtils.ttsHeadingsToDirections(315));
        // Radians map to headings with 0 reading as 360, not 0; −π/2 gives 270 and π/2 gives 90.
        assertEquals(270, CompassUtils.radToHeadings((float) -Math.PI / 2), 1e-3);
        assertEquals(360, CompassUtils.radToHeadings(0), 1e-3);
        assertEquals(90, CompassUtils.radToHeadings((float) Math.PI / 2), 1e-3);
        // Each row is old heading, new heading and expected haptic bearing: crossing 90, 180, 270
        // or north gives that point, north as 360 in both directions, while 90 to 100 gives 100.
        int[][] moves = {{85, 95, 90}, {175, 185, 180}, {265, 275, 270}, {350, 10, 360}, {10, 350, 360}, {90, 100, 100}};
        for (int[] m : moves) {
            assertEquals(m[2], CompassUtils.getHapticBearing(m[0], m[1]));
        }
        // Pattern indices are 61 for 360 and 32 for 270; 100 gives 0.
        assertEquals(61, CompassUtils.getCompassPatternIndex(360));
        assertEquals(32, CompassUtils.getCompassPatternIndex(270));
        assertEquals(0, CompassUtils.getCompassPatternIndex(100));
        // Unit conversions are checked at 1013.25 hPa and 100 m against the expected values within
        // the given tolerance.
        assertEquals(29.99, CompassUtils.hpaToInHg(1013.25f), 0.01);
        assertEquals(760.0, CompassUtils.hpaToMmHg(1013.25f), 0.1);
        assertEquals(328.08, CompassUtils.meterToFeet(100), 0.01);
    }

    @Test
    public void calibrationLatchHoldsUntilACalibrationReachesGoodAccuracy() {
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        // The first low sample starts one calibration screen.
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_LOW, 0, 0, 0);
        assertEquals(1, calibrationStarts().size());
        // Low again, and low after a good sample outside calibration: the latch holds.
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_LOW, 0, 0, 0);
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_HIGH, 0, 0, 0);
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_UNRELIABLE, 0, 0, 0);
        assertEquals(0, calibrationStarts().size());
        // Only a high sample while the calibration screen runs, followed by its 4000 ms timer,
        // clears the latch; once the main screen resumes, a low sample starts calibration again.
        main.pause();
        ActivityController<CalibrationActivity> calibration = open(CalibrationActivity.class, null);
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_HIGH, 0, 0, 0);
        idle(4000);
        calibration.pause();
        main.resume();
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_LOW, 0, 0, 0);
        assertEquals(1, calibrationStarts().size());
    }

    @Test
    public void rollIsFoldedIntoPlusMinus90() {
        CompassFragmentBinding b = binding(top(main(null)).requireView());
        // Roll 120 folds to 180 − 120 = 60, and the slant text reads 60.
        rotation(0, 0, 120);
        assertEquals(60, b.getViewModel().getRoll().getValue(), 1e-3);
        assertEquals("60", b.getViewModel().getSlant().getValue());
        // Roll −150 folds to −180 + 150 = −30.
        rotation(0, 0, -150);
        assertEquals(-30, b.getViewModel().getRoll().getValue(), 1e-3);
    }

    @Test
    public void calibrationScreenFinishesOnTheLaterOfTimerAndAccuracy() {
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        CompassFragmentBinding b = binding(top(main.get()).requireView());
        // The compass is paused but not destroyed, so its binding stays readable while calibration
        // runs.
        main.pause();
        ActivityController<CalibrationActivity> first = open(CalibrationActivity.class, null);
        // Accuracy first, then needed again before the timer ends: calibration restarts and drops
        // rotation samples; the stored state keeps the paused compass from opening a second screen.
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM, 0, 0, 0);
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_LOW, 0, 0, 0);
        assertEquals(0, calibrationStarts().size());
        rotation(200.5, 0, 0);
        // The compass bearing stays null, so this rotation sample never reaches it.
        assertNull(b.getViewModel().getBearing().getValue());
        idle(4000);
        // After 4000 ms the first screen finishes, though accuracy had dropped to low again.
        assertTrue(first.get().isFinishing());
        // The first screen is torn down before the second opens, so their timers and listeners do
        // not overlap.
        first.pause().stop().destroy();
        // Timer first: the later good sample finishes at once, without the completion event.
        int logs = ShadowLog.getLogsForTag("SamsungAnalytics").size();
        // Counting the analytics logs before the second screen lets the test check only the lines
        // it adds.
        CalibrationActivity second = open(CalibrationActivity.class, null).get();
        idle(4000);
        // The timer alone does not finish the screen without a good sample.
        assertFalse(second.isFinishing());
        send(Sensor.TYPE_MAGNETIC_FIELD, SensorManager.SENSOR_STATUS_ACCURACY_HIGH, 0, 0, 0);
        assertTrue(second.isFinishing());
        List<ShadowLog.LogItem> all = ShadowLog.getLogsForTag("SamsungAnalytics");
        assertEquals(logs + 1, all.size()); // the second screen's view only
        assertFalse(all.get(logs).msg.contains("event0010"));
    }

    private static boolean keptOn(Activity a) {
        // Tests the keep-screen-on bit in the window's flags.
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }
}
