/*
 * Opens SettingsActivity, taps a unit item in its list, picks a choice on the unit page that
 * appears, and checks the stored index, the checked state, the last broadcast and the list
 * summary, then reopens the page so the caller can see the choice reload. choose does all of this
 * for both tests, which differ only in the keys, index, action and unit text they pass.
 */
package com.samsung.android.watch.samsungcompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import com.samsung.android.watch.samsungcompass.settings.SettingsActivity;
import com.samsung.android.watch.samsungcompass.ui.settings.AltitudeUnitFragment;
import com.samsung.android.watch.samsungcompass.ui.settings.PressureUnitFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The settings list opens the ui/ unit pages, which store, show and broadcast the choice. */
@RunWith(RobolectricTestRunner.class)
public class UiUnitPagesTest {
    /**
     * Package of the helper app that the unit broadcasts name as their explicit target.
     */
    private static final String HELPER = "com.samsung.android.watch.watchface.companionhelper";
    /**
     * Set anew by each choose call; top reads pages through it.
     */
    private FragmentManager fm;

    /**
     * Idling the main looper first lets pending fragment transactions complete, so the lookup in
     * view_fragment returns the page a click just opened.
     */
    private PreferenceFragmentCompat top() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) fm.findFragmentById(R.id.view_fragment);
    }

    /** Taps the list item, then the choice on the page it opens; returns the page after going back and in again. */
    private PreferenceFragmentCompat choose(String item, Class<?> page, String choice, String key, int index,
                                            int shown, String action, String extra, String unit) {
        // A fresh activity per call, so each test starts from the main list.
        fm = Robolectric.buildActivity(SettingsActivity.class).setup().get().getSupportFragmentManager();
        PreferenceFragmentCompat list = top();
        list.findPreference(item).performClick();
        PreferenceFragmentCompat p = top();
        assertEquals(page, p.getClass());
        p.findPreference(choice).performClick();
        // The index is read back with -1 as the default, so a missing key fails the check.
        assertEquals(index, PreferenceManager.getDefaultSharedPreferences(CompassApplication.getInstance()).getInt(key, -1));
        assertTrue(((TwoStatePreference) p.findPreference(choice)).isChecked());
        List<Intent> sent = shadowOf(CompassApplication.getInstance()).getBroadcastIntents();
        // Only the newest broadcast is checked; it must name the helper's receiver class and
        // package as its component and carry the unit text under the given extra.
        Intent b = sent.get(sent.size() - 1);
        assertEquals(HELPER + ".CommonDataBroadcastReceiver", b.getComponent().getClassName());
        assertEquals(HELPER, b.getComponent().getPackageName());
        assertEquals(action, b.getAction());
        assertEquals(unit, b.getStringExtra(extra));
        // Popping the back stack must return to the same list instance, not a new one, as the
        // identity check below requires.
        fm.popBackStackImmediate();
        assertTrue(list == top());
        // The summary must equal the unit's string resource, read through the list's own
        // resources.
        assertEquals(list.getString(shown), list.findPreference(item).getSummary().toString());
        // Reopening the page rebuilds it from storage, which the callers then check.
        list.findPreference(item).performClick();
        return top();
    }

    @Test
    public void feetOnTheAltitudePageIsStoredShownAndSent() {
        // Feet is index 1, and the altitude broadcast carries "ft" under ALTITUDE_UNIT.
        PreferenceFragmentCompat again = choose("pref_altitude_unit", AltitudeUnitFragment.class, "pref_feet",
                "altitude_unit", 1, R.string.feet, "samsung.intent.action.ALTITUDE_UNIT_CHANGED", "ALTITUDE_UNIT", "ft");
        // the stored index reloads as the same choice
        assertTrue(((TwoStatePreference) again.findPreference("pref_feet")).isChecked());
        // The meter choice must be cleared, so only one choice is checked after reload.
        assertTrue(!((TwoStatePreference) again.findPreference("pref_meter")).isChecked());
    }

    @Test
    public void inHgOnThePressurePageIsStoredShownAndSent() {
        // inHg is index 1, and the pressure broadcast carries "inHg" under PRESSURE_UNIT.
        PreferenceFragmentCompat again = choose("pref_pressure_unit", PressureUnitFragment.class, "pref_inhg",
                "pressure_unit", 1, R.string.inch_hg, "samsung.intent.action.PRESSURE_UNIT_CHANGED", "PRESSURE_UNIT", "inHg");
        assertTrue(((TwoStatePreference) again.findPreference("pref_inhg")).isChecked());
        // Both other pressure choices must be unchecked after reload.
        assertTrue(!((TwoStatePreference) again.findPreference("pref_hpa")).isChecked());
        assertTrue(!((TwoStatePreference) again.findPreference("pref_mmhg")).isChecked());
    }
}
