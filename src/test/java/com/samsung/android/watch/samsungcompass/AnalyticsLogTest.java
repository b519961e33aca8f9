/*
 * Robolectric tests that drive real screens and the analytics helper, then read what reached the
 * analytics log tag. Each check compares the map part of a logged line, covering page views,
 * events with and without values, statuses, and the version written in the header line.
 */
package com.samsung.android.watch.samsungcompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.samsung.android.watch.samsungcompass.main.MainActivity;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment;
import com.samsung.android.watch.samsungcompass.main.compass.CompassFragment;
import com.samsung.android.watch.samsungcompass.settings.SettingsActivity;
import com.samsung.android.watch.samsungcompass.util.FragmentUtils;
import com.samsung.android.watch.samsungcompass.util.SamsungAnalyticsLogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsLogTest {
    /** The log maps the analytics SDK stand-in received, in order. */
    private static List<String> sent() {
        // Keeps each message from the '{' that follows a space, so '... {t=pv, pn=001}' becomes
        // '{t=pv, pn=001}'; a line without ' {' gives index -1 + 1 = 0 and is kept whole.
        return ShadowLog.getLogsForTag("SamsungAnalytics").stream()
                .map(l -> l.msg.substring(l.msg.indexOf(" {") + 1)).collect(Collectors.toList());
    }

    @Test
    public void appSendsScreenViewsEventsCustomEventsAndStatuses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first line logged after setup is the header that carries the tracking id and the app
        // version.
        assertTrue(ShadowLog.getLogsForTag("SamsungAnalytics").get(0).msg
                .startsWith("tid=YOUR_TRACKING_ID av=1.0.00.63 did="));
        assertTrue(sent().contains("{t=pv, pn=001}"));
        CompassFragment compass = (CompassFragment) main.getSupportFragmentManager().findFragmentById(R.id.view_fragment);
        UseCurrentLocationLegalFragment notice = new UseCurrentLocationLegalFragment();
        FragmentUtils.addFragment(main.getSupportFragmentManager(), notice);
        // Idling runs the pending fragment transaction, so the notice has its view before
        // clickContinue.
        ShadowLooper.idleMainLooper();
        notice.clickContinue();
        assertTrue(sent().contains("{t=ev, pn=006, en=event0015, cd=det=On}"));
        compass.showDetailInfo();
        assertTrue(sent().contains("{t=ev, pn=001, en=event0001}"));

        // Opening settings logs its own page view and one status entry per reported setting, with
        // the displayed string as the value.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        assertTrue(sent().contains("{t=pv, pn=005}"));
        assertTrue(sent().contains("{t=st, sti=event0050=" + main.getString(R.string.magnetic_north) + "}"));
        assertTrue(sent().contains("{t=st, sti=event0053=" + main.getString(R.string.on) + "}")); // agreed above
    }

    @Test
    public void noVersionNameSendsTheDefaultVersion() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = null;
        // init meets the null versionName and falls back. Clearing the log afterwards means entry
        // 0 must come from insertScreenView, and it carries av=0.1.
        SamsungAnalyticsLogUtil.init(app);
        ShadowLog.clear();
        SamsungAnalyticsLogUtil.insertScreenView("001");
        assertTrue(ShadowLog.getLogsForTag("SamsungAnalytics").get(0).msg.startsWith("tid=YOUR_TRACKING_ID av=0.1 did="));
    }

    @Test
    public void minusOneEventValueIsLeftOut() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Clearing after setup leaves only these five calls in the log. -1 leaves the value out
        // just as insertEvent does, 0 gives ev=0, true gives ev=1 and false gives ev=0.
        ShadowLog.clear();
        SamsungAnalyticsLogUtil.insertEvent("002", "event0003");
        SamsungAnalyticsLogUtil.sendEventLog("002", "event0003", -1L);
        SamsungAnalyticsLogUtil.sendEventLog("002", "event0003", 0L);
        SamsungAnalyticsLogUtil.sendEventLog("002", "event0003", true);
        SamsungAnalyticsLogUtil.sendEventLog("002", "event0003", false);
        assertEquals(List.of("{t=ev, pn=002, en=event0003}", "{t=ev, pn=002, en=event0003}",
                "{t=ev, pn=002, en=event0003, ev=0}", "{t=ev, pn=002, en=event0003, ev=1}",
                "{t=ev, pn=002, en=event0003, ev=0}"), sent());
    }
}
