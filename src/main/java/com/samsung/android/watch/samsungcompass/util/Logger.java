/*
 * Writes Android log lines whose tag names the calling class, method and source line, read from
 * the current stack.
 */
package com.samsung.android.watch.samsungcompass.util;

import android.util.Log;

public class Logger {
    private static final String TAG_HEADER = "COMPASS:";

    public static void d(String msg) {
        Log.d(makeLogTag(), msg);
    }

    public static void v(String msg) {
        Log.v(makeLogTag(), msg);
    }

    public static void e(String msg) {
        Log.e(makeLogTag(), msg);
    }

    public static void i(String msg) {
        Log.i(makeLogTag(), msg);
    }

    public static void w(String msg) {
        Log.w(makeLogTag(), msg);
    }

    /**
     * Builds tags such as COMPASS:SettingsMainFragment/onDestroy followed by the line in
     * parentheses, with the package stripped. The fixed frame index holds only while each public
     * method calls this directly; an extra wrapper layer would name the wrong frame.
     */
    private static String makeLogTag() {
        // Element 4 is the caller of the public log method
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        String className = element.getClassName();
        return TAG_HEADER + className.substring(className.lastIndexOf(".") + 1) + "/" + element.getMethodName()
                + "(" + element.getLineNumber() + ")";
    }
}
