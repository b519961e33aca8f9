/*
 * Looks up strings through the application instance, so code without a Context can fetch them;
 * they follow the app's configuration rather than any one activity's.
 */
package com.samsung.android.watch.samsungcompass.util;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.samsung.android.watch.samsungcompass.CompassApplication;

/**
 * ResourceProvider is util class for static load resource.
 */
public class ResourceProvider {
    public static String getString(@StringRes int res, Object... formatArgs) {
        return CompassApplication.getInstance().getString(res, formatArgs);
    }

    /**
     * The plural form is chosen from count alone; count appears in the text only if it is also
     * passed in formatArgs.
     */
    public static String getQuantityString(@PluralsRes int res, int count, Object... formatArgs) {
        return CompassApplication.getInstance().getResources().getQuantityString(res, count, formatArgs);
    }
}
