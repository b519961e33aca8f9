/*
 * Drives the settings screens as a user would, through preference taps, list-row clicks and
 * simulated finger drags, and checks what each choice leaves in the default shared preferences, in
 * the list summaries and in the broadcast sent out. The static helpers all read the fragment
 * manager of the activity they are given. top picks the newest fragment, tap clicks a preference
 * on it and runs the main looper so the new page lands, and summary always reads the first
 * fragment, the main list.
 */
package com.samsung.android.watch.samsungcompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.watch.samsungcompass.main.MainActivity;
import com.samsung.android.watch.samsungcompass.main.UseCurrentLocationLegalFragment;
import com.samsung.android.watch.samsungcompass.main.compass.CompassFragment;
import com.samsung.android.watch.samsungcompass.settings.SettingsActivity;
import com.samsung.android.watch.samsungcompass.settings.SettingsMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The settings list, its pages and the use-current-location switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    /**
     * Takes the last entry of the manager's fragment list as the page on top; an empty list throws
     * IndexOutOfBoundsException.
     */
    static Fragment top(FragmentActivity a) {
        List<Fragment> l = a.getSupportFragmentManager().getFragments();
        return l.get(l.size() - 1);
    }

    /** Taps the item with that key on the top preference screen. */
    static void tap(FragmentActivity a, String key) {
        ((PreferenceFragmentCompat) top(a)).findPreference(key).performClick();
        // Running the looper lets the page change the click started complete, so the next top call
        // sees the new page.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the checked state of a checkbox item on the top page; a key of another preference type
     * fails the cast.
     */
    static boolean checked(FragmentActivity a, String key) {
        return ((CheckBoxPreference) ((PreferenceFragmentCompat) top(a)).findPreference(key)).isChecked();
    }

    static CharSequence summary(FragmentActivity a, String key) {
        // Always reads fragment 0, the main list, so a summary can be checked while a unit page is
        // still on top.
        return ((PreferenceFragmentCompat) a.getSupportFragmentManager().getFragments().get(0)).findPreference(key).getSummary();
    }

    /** A rightward drag across the top screen's title, as a finger makes it. */
    static void swipe(FragmentActivity a) {
        View v = top(a).getView();
        long t = SystemClock.uptimeMillis();
        // Twelve events 10 ms apart: i 0 is a down (action 0), i 11 an up (action 1) and the rest
        // are moves (action 2), with x going from 20 to 20 + 11 × 36 = 416 at y 60, a 396-pixel
        // drag in 110 ms.
        for (int i = 0; i <= 11; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? 0 : i == 11 ? 1 : 2, 20 + i * 36, 60, 0));
        }
        // Two seconds of looper time let the swipe's animation and the back step it triggers
        // finish before the caller checks the top page.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** Whether a text view under v holds the text (bound labels are there while their row waits for data). */
    static boolean has(View v, String text) {
        // contentEquals compares the characters, so a styled or spannable text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * These are the same default preferences the pages write, so the tests can seed and read
     * choices directly.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsFromDetailPageOpenPagesThatStoreChoicesAndSwipeBack() {
        // Page two of the detail list is reached by showing the detail page and scrolling its
        // recycler to position 1; it shows hPa before any unit is chosen.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CompassFragment) top(m)).showDetailInfo();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ((RecyclerView) top(m).getView().findViewById(R.id.recycler_view)).scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        assertTrue(has(m.getWindow().getDecorView(), "hPa"));
        // The settings button starts SettingsActivity through an intent, which Robolectric records
        // instead of launching, so the test builds the activity from that recorded intent.
        m.findViewById(R.id.settings_button).performClick();
        Intent intent = shadowOf(m).getNextStartedActivity();
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertEquals("Magnetic north", summary(a, "pref_north").toString());
        // A drag on the first settings page still leaves the main list on top.
        swipe(a);
        assertTrue(top(a) instanceof SettingsMainFragment);

        // Opening the north page and clicking its second row stores north type 1, which the
        // summary then shows as True north.
        tap(a, "pref_north");
        ((PreferenceFragmentCompat) top(a)).getListView().getChildAt(1).performClick(); // the row under the title
        assertEquals(1, prefs().getInt("north_type", -1));
        swipe(a);
        assertTrue(top(a) instanceof SettingsMainFragment);
        assertEquals("True north", summary(a, "pref_north").toString());

        // Feet and inHg are chosen the same way, each on its own page, with a swipe back after
        // each.
        tap(a, "pref_altitude_unit");
        tap(a, "pref_feet");
        swipe(a);
        tap(a, "pref_pressure_unit");
        tap(a, "pref_inhg");
        swipe(a);
        // Both swipes popped their pages, so only the main list remains.
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
        assertEquals(1, prefs().getInt("altitude_unit", -1));
        assertEquals(1, prefs().getInt("pressure_unit", -1));
        assertEquals("ft", summary(a, "pref_altitude_unit").toString());
        assertEquals("inHg", summary(a, "pref_pressure_unit").toString());
        // The last broadcast carries the pressure unit as text, and the still-living MainActivity
        // follows the change: after the looper runs, its detail page shows inHg.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("inHg", sent.get(sent.size() - 1).getStringExtra("PRESSURE_UNIT"));
        ShadowLooper.idleMainLooper();
        assertTrue(has(m.getWindow().getDecorView(), "inHg"));
    }

    @Test
    public void summariesAndCheckedItemsFollowStoredValues() {
        // Values outside the listed choices still give summaries: the test expects north type 2 to
        // read as Magnetic north, altitude 3 as ft and pressure 5 as mmHg, while legal_notice true
        // reads as On.
        prefs().edit().putInt("north_type", 2).putInt("altitude_unit", 3).putInt("pressure_unit", 5)
                .putBoolean("legal_notice", true).commit();
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Magnetic north", summary(a, "pref_north").toString());
        assertEquals("ft", summary(a, "pref_altitude_unit").toString());
        assertEquals("mmHg", summary(a, "pref_pressure_unit").toString());
        assertEquals("On", summary(a, "pref_use_current_location").toString());
        // The summaries are read again without reopening the activity, so they follow the stored
        // values as they change.
        prefs().edit().putInt("pressure_unit", 0).putInt("north_type", 1).commit();
        assertEquals("hPa", summary(a, "pref_pressure_unit").toString());
        assertEquals("True north", summary(a, "pref_north").toString());

        // The north page marks the stored true north; tapping magnetic north stores 0.
        tap(a, "pref_north");
        assertTrue(checked(a, "pref_true_north"));
        tap(a, "pref_magnetic_north");
        assertEquals(0, prefs().getInt("north_type", -1));
        // A back press pops the page, and the looper run completes the pop before the next tap.
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        tap(a, "pref_altitude_unit");
        assertTrue(checked(a, "pref_feet"));
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        // With pressure 5 stored the page checks none of its three items, though the list summary
        // showed mmHg for the same value; tapping mmHg then stores 2 and checks it.
        prefs().edit().putInt("pressure_unit", 5).commit();
        tap(a, "pref_pressure_unit");
        for (String key : new String[] {"pref_hpa", "pref_inhg", "pref_mmhg"}) {
            assertFalse(checked(a, key));
        }
        tap(a, "pref_mmhg");
        assertEquals(2, prefs().getInt("pressure_unit", -1));
        assertTrue(checked(a, "pref_mmhg"));
    }

    @Test
    public void locationSwitchOffClearsTheNoticeAndOnOpensIt() {
        // legal_notice true makes the location switch start checked, with the title On.
        prefs().edit().putBoolean("legal_notice", true).commit();
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(a, "pref_use_current_location");
        TwoStatePreference sw = ((PreferenceFragmentCompat) top(a)).findPreference("pref_switch");
        assertTrue(sw.isChecked());
        assertEquals("On", sw.getTitle().toString());
        // Turning the switch off clears legal_notice, and the list summary turns to Off.
        tap(a, "pref_switch");
        assertFalse(sw.isChecked());
        assertFalse(prefs().getBoolean("legal_notice", true));
        assertEquals("Off", summary(a, "pref_use_current_location").toString());
        // Turning it on again does not check the switch; it puts the legal notice page on top
        // instead.
        tap(a, "pref_switch");
        assertTrue(top(a) instanceof UseCurrentLocationLegalFragment);
        assertFalse(sw.isChecked());
    }
}
