/*
 * Robolectric tests for two things the companion feeds the watch. The first is typed settings read
 * and written through CompanionInfo, NotificationSetting and WatchfaceSetting over content
 * providers. The second is the country, derived from the companion's mcc row and the
 * ro.csc.sales_code system property. The country is checked directly through CountryCode and
 * through what it changes: the location notice layout and which provider ProgressActivity listens
 * to. When an MCC is set it picks the displayed region, while the location path follows the sales
 * code alone.
 */
package com.samsung.android.watch.samsungcompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.watch.samsungcompass.common.countrycode.CountryCode;
import com.samsung.android.watch.samsungcompass.common.popup.ProgressActivity;
import com.samsung.android.watch.samsungcompass.main.MainActivity;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment;
import com.samsung.android.watch.samsungcompass.managers.CompassLocationManagerImpl;
import com.samsung.android.watch.samsungcompass.util.FragmentUtils;
import com.samsung.android.wcs.extension.provider.CompanionInfo;
import com.samsung.android.wcs.extension.provider.CompanionInfoConstants;
import com.samsung.android.wcs.extension.provider.NotificationSetting;
import com.samsung.android.wcs.extension.provider.NotificationSettingConstants;
import com.samsung.android.wcs.extension.provider.WatchfaceSetting;
import com.samsung.android.wcs.extension.provider.WatchfaceSettingConstants;

import companion.CompanionSettingsProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompanionCountryTest {
    /** Counts the calls that reach the companion. */
    public static class CountingProvider extends CompanionSettingsProvider {
        /**
         * Static because the three authorities get separate provider instances; it sums calls
         * across all of them and is reset before each test.
         */
        static int calls;

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            calls++;
            // Delegates after counting, so reads and writes behave as in the parent.
            return super.query(uri, p, s, a, o);
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            calls++;
            return super.update(uri, values, s, a);
        }
    }

    private ContentResolver resolver;

    @Before
    public void companion() {
        CountingProvider.calls = 0;
        for (String authority : new String[]{CompanionInfoConstants.AUTHORITY,
                NotificationSettingConstants.AUTHORITY, WatchfaceSettingConstants.AUTHORITY}) {
            // One counting provider per authority. companionSets writes only to the CompanionInfo
            // authority, while the other two are reached through their own helpers.
            Robolectric.setupContentProvider(CountingProvider.class, authority);
        }
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @After
    public void clearSalesCode() {
        // System properties are process-wide and outlive a test, so a sales code set here would
        // leak into the next one.
        System.clearProperty("ro.csc.sales_code");
    }

    /** The companion (host) writes its row name = value at content://AUTHORITY/path. */
    private void companionSets(String path, String name, String value) {
        ContentValues values = new ContentValues();
        values.put(name, value);
        // Writes with update on the path named after the setting; the short overload uses the same
        // name for path and column.
        resolver.update(Uri.parse("content://" + CompanionInfoConstants.AUTHORITY + "/" + path), values, null, null);
    }

    private void companionSets(String name, String value) {
        companionSets(name, name, value);
    }

    @Test
    public void mappedSettingsAreReadAndWritten() {
        // Values are written as strings and typed on read: '1080' reads as int 1080 and '1' as
        // boolean true.
        companionSets("model_number", "W-1");
        companionSets("screen_width", "1080");
        companionSets("is_Tablet", "1");
        assertEquals("W-1", CompanionInfo.getString(resolver, "model_number"));
        assertEquals(1080, CompanionInfo.getInt(resolver, "screen_width"));
        assertTrue(CompanionInfo.getBoolean(resolver, "is_Tablet"));

        String watch = "alert_on_watch_while_using_phone";
        assertTrue(NotificationSetting.putBoolean(resolver, watch, true));
        assertTrue(NotificationSetting.getBoolean(resolver, watch));
        assertTrue(NotificationSetting.putInt(resolver, "turn_on_screen", 3));
        assertEquals(3, NotificationSetting.getInt(resolver, "turn_on_screen"));
        assertTrue(NotificationSetting.putString(resolver, "notification_aloud", "loud"));
        assertEquals("loud", NotificationSetting.getString(resolver, "notification_aloud"));

        // One mapped name takes int, boolean and string writes in turn; each put returns true and
        // the next read sees the value just written, e.g. the recent order type reads back as 1.
        String order = WatchfaceSettingConstants.ORDER_TYPE;
        assertTrue(WatchfaceSetting.putInt(resolver, order, WatchfaceSettingConstants.WATCHFACE_ORDER_TYPE_RECENT));
        assertEquals(1, WatchfaceSetting.getInt(resolver, order));
        assertTrue(WatchfaceSetting.putBoolean(resolver, order, false));
        assertFalse(WatchfaceSetting.getBoolean(resolver, order));
        assertTrue(WatchfaceSetting.putString(resolver, order, "7"));
        assertEquals("7", WatchfaceSetting.getString(resolver, order));
    }

    @Test
    public void unmappedNamesGiveDefaultsWithoutAQuery() {
        // Names match case-sensitively, so 'is_tablet' is not the mapped 'is_Tablet'; null is
        // turned away the same way, giving null, 0 and false.
        for (String name : new String[]{"is_tablet", null}) {
            assertNull(CompanionInfo.getString(resolver, name));
            assertEquals(0, CompanionInfo.getInt(resolver, name));
            assertFalse(CompanionInfo.getBoolean(resolver, name));
            assertNull(NotificationSetting.getString(resolver, name));
            assertEquals(0, NotificationSetting.getInt(resolver, name));
            assertFalse(NotificationSetting.getBoolean(resolver, name));
            assertNull(WatchfaceSetting.getString(resolver, name));
            assertEquals(0, WatchfaceSetting.getInt(resolver, name));
            assertFalse(WatchfaceSetting.getBoolean(resolver, name));
        }
        // A single-letter slip from the mapped name ('alerts_' against 'alert_') makes put return
        // false.
        assertFalse(NotificationSetting.putBoolean(resolver, "alerts_on_watch_while_using_phone", true));
        assertFalse(NotificationSetting.putInt(resolver, "x", 1));
        assertFalse(NotificationSetting.putString(resolver, "x", "y"));
        assertFalse(WatchfaceSetting.putBoolean(resolver, "x", true));
        assertFalse(WatchfaceSetting.putInt(resolver, "x", 1));
        assertFalse(WatchfaceSetting.putString(resolver, "x", "y"));
        // Zero calls shows every unmapped name was rejected before the resolver reached any
        // provider.
        assertEquals(0, CountingProvider.calls);
    }

    /** A mapped name whose row the companion has not written reads as the default. */
    @Test
    public void missingRowGivesTheDefault() {
        // Only mnc is written, so reading mcc finds no row and gives null; the order type was
        // never written and reads 0.
        companionSets("mnc", "05");
        assertNull(CompanionInfo.getString(resolver, "mcc"));
        assertEquals(0, WatchfaceSetting.getInt(resolver, WatchfaceSettingConstants.ORDER_TYPE));
    }

    private View notice(FragmentActivity activity) {
        FragmentUtils.addFragment(activity.getSupportFragmentManager(), new UseCurrentLocationLegalFragment());
        // Idling commits the added fragment, which then fills view_fragment, whose view the caller
        // inspects.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.view_fragment).requireView();
    }

    @Test
    public void locationNoticeFollowsTheCountry() {
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MCC 450 maps to Korea and outranks the China sales code, so the notice drops the
        // checkbox row and shows the Korea text.
        companionSets("mcc", "450");
        System.setProperty("ro.csc.sales_code", "CHN");
        View korea = notice(activity);
        assertEquals(View.GONE, korea.findViewById(R.id.checkbox_container).getVisibility());
        assertEquals(activity.getString(R.string.use_current_location_notice_korea),
                ((TextView) korea.findViewById(R.id.use_current_location_description)).getText().toString());

        // With the mcc row blanked the sales code decides, and CHN brings the China layout with
        // its OK button and the important-notice title.
        companionSets("mcc", "");
        View china = notice(activity);
        assertEquals(View.VISIBLE, china.findViewById(R.id.ok_button).getVisibility());
        assertEquals(activity.getString(R.string.important_notice),
                ((TextView) china.findViewById(R.id.use_current_location_title)).getText().toString());
    }

    @Test
    public void locationPathFollowsTheSalesCode() throws Exception {
        ReflectionHelpers.setStaticField(CompassLocationManagerImpl.class, "mInstance", null); // the singleton would keep an earlier test's LocationManager
        // Fine location is granted so ProgressActivity can register for location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        companionSets("mcc", "460"); // the MCC does not count here

        // With no sales code set the activity listens on GPS only, even though MCC 460 would map
        // to China.
        Robolectric.buildActivity(ProgressActivity.class).setup();
        assertTrue(shadowOf(manager).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        // CHM is a China sales code, so the next ProgressActivity adds a network-provider
        // listener.
        System.setProperty("ro.csc.sales_code", "CHM");
        Robolectric.buildActivity(ProgressActivity.class).setup();
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
    }

    @Test
    public void mccThenSalesCodeMapToRegions() {
        CountryCode code = new CountryCode();
        // Each MCC sets the region that getCountryCode returns. getCountryCodeForLocation stays
        // china throughout because it reads only the CHN sales code; 310 is unmapped and gives
        // etc.
        String[][] mccs = {{"450", "korea"}, {"440", "japan"}, {"441", "japan"}, {"460", "china"},
                {"286", "turkey"}, {"310", "etc"}};
        System.setProperty("ro.csc.sales_code", "CHN");
        for (String[] m : mccs) {
            companionSets("mcc", m[0]);
            // The code is passed as the failure message, so a failing row names itself.
            assertEquals(m[0], m[1], code.getCountryCode());
            assertEquals("china", code.getCountryCodeForLocation());
        }
        companionSets("mcc", "");
        // Sales codes match exactly, so lowercase chn falls to etc. For location every region
        // other than China collapses to etc, e.g. KOR gives korea and etc.
        String[][] cscs = {{"KOR", "korea"}, {"KOO", "korea"}, {"KTT", "korea"}, {"LUC", "korea"},
                {"SKT", "korea"}, {"SKC", "korea"}, {"JPN", "japan"}, {"CHN", "china"}, {"CHC", "china"},
                {"CHU", "china"}, {"CTC", "china"}, {"CHM", "china"}, {"TUR", "turkey"}, {"TRC", "turkey"},
                {"chn", "etc"}, {"XAA", "etc"}};
        for (String[] c : cscs) {
            System.setProperty("ro.csc.sales_code", c[0]);
            assertEquals(c[0], c[1], code.getCountryCode());
            assertEquals(c[0], c[1].equals("china") ? "china" : "etc", code.getCountryCodeForLocation());
        }
        // With the property cleared as well, both methods fall back to etc.
        System.clearProperty("ro.csc.sales_code");
        assertEquals("etc", code.getCountryCode());
        assertEquals("etc", code.getCountryCodeForLocation());
    }
}
