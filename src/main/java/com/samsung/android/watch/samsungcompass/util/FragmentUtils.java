/*
 * Wraps the two fragment transactions used on the R.id.view_fragment container.
 */
package com.samsung.android.watch.samsungcompass.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.samsung.android.watch.samsungcompass.R;

/**
 * Fragment util common method
 */
public class FragmentUtils {
    /**
     * Adds on top of what the container already holds and records the step under the name MAIN, so
     * back removes it again; commit schedules the transaction rather than running it at once.
     */
    public static void addFragment(FragmentManager manager, Fragment childFragment) {
        manager.beginTransaction()
            .add(R.id.view_fragment, childFragment)
            .addToBackStack("MAIN")
            .commit();
    }

    /**
     * Swaps the container's content with no back stack entry, so back does not bring the old
     * fragment back.
     */
    public static void replaceFragment(FragmentManager manager, Fragment childFragment) {
        manager.beginTransaction()
            .replace(R.id.view_fragment, childFragment)
            .commit();
    }
}
