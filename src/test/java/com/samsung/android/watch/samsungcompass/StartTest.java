/*
 * Checks that launching MainActivity runs under the CompassApplication singleton and puts a
 * CompassFragment into the view_fragment container.
 */
package com.samsung.android.watch.samsungcompass;

import static org.junit.Assert.assertTrue;

import com.samsung.android.watch.samsungcompass.main.MainActivity;
import com.samsung.android.watch.samsungcompass.main.compass.CompassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsTheCompass() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reference equality: the static instance must be the very application object the activity
        // runs in.
        assertTrue(CompassApplication.getInstance() == activity.getApplication());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.view_fragment) instanceof CompassFragment);
    }
}
