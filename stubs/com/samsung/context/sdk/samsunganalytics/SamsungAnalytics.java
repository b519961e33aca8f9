// Stands in for the analytics SDK's SamsungAnalytics (not served): writes each log to the Android log.
package com.samsung.context.sdk.samsunganalytics;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public class SamsungAnalytics {
    private static final String TAG = "SamsungAnalytics";
    private static final SamsungAnalytics sInstance = new SamsungAnalytics();
    private static Configuration sConfiguration;

    public static void setConfiguration(Application application, Configuration configuration) {
        sConfiguration = configuration;
    }

    public static SamsungAnalytics getInstance() {
        return sInstance;
    }

    /** Returns what Log returns, or -1 when no configuration was set, and then logs nothing. */
    public int sendLog(Map<String, String> log) {
        Configuration c = sConfiguration;
        if (c == null) {
            return -1;
        }
        return Log.i(TAG, "tid=" + c.trackingId + " av=" + c.version + " did=" + c.deviceId + " " + log);
    }
}
