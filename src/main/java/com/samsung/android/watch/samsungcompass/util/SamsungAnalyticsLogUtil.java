/*
 * Sends screen views, events and setting statuses to the analytics SDK through one shared
 * instance. init must run first: it sets the configuration with the tracking id, the app's version
 * name and an automatic device id, then fetches the instance that every send method uses, so a
 * send before init finds the field null. Each send method builds one log with the SDK's builders,
 * writes a debug line and hands the log to sendLog.
 */
package com.samsung.android.watch.samsungcompass.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.samsung.context.sdk.samsunganalytics.Configuration;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import java.util.HashMap;
import java.util.Map;

public class SamsungAnalyticsLogUtil {

    public static final String TAG = "AnalyticsUtil";

    private static SamsungAnalytics mSamsungAnalytics;
    private static final String DEFAULT_VERSION = "0.1";
    private static final String TRACKING_ID = "YOUR_TRACKING_ID";
    private static String mCallingPackage;

    /**
     * Both constructors write the static calling package, so the last instance created sets it for
     * every user; null is stored as a single space.
     */
    public SamsungAnalyticsLogUtil() {
        setCallingPackage(null);
    }

    public SamsungAnalyticsLogUtil(String caller) {
        this();
        setCallingPackage(caller);
    }

    public static void init(Application application) {
        setConfiguration(application);
        mSamsungAnalytics = SamsungAnalytics.getInstance();
    }

    public void setCallingPackage(String pkg) {
        mCallingPackage = (pkg == null) ? " " : pkg;
    }

    public static void setConfiguration(Application application) {
        Logger.d("setConfiguration");
        SamsungAnalytics.setConfiguration(application, new Configuration()
                .setTrackingId(TRACKING_ID)
                .setVersion(getVersionName(application.getApplicationContext())).enableAutoDeviceId());
    }

    public static void insertEvent(String screenId, String eventId) {
        // -1 stands for no value, and insertEvent then leaves the event value unset.
        insertEvent(screenId, eventId, -1);
    }

    public static void sendEventLog(String screenId, String eventId, long eventValue) {
        insertEvent(screenId, eventId, eventValue);
    }

    public static void sendEventLog(String screenId, String eventId, boolean eventValue) {
        // true is sent as 1 and false as 0.
        insertEvent(screenId, eventId, (eventValue) ? 1 : 0);
    }

    public static void insertEvent(String screenId, String eventId, long eventValue) {
        Logger.d("insertEvent - screenId:" + screenId + ", eventId:" + eventId + ", value:" + eventValue);
        LogBuilders.EventBuilder eventBuilder = new LogBuilders.EventBuilder()
                .setScreenView(screenId)
                .setEventName(eventId);
        // Because -1 is the sentinel, an actual value of -1 is sent with no value.
        if (eventValue != -1)
            eventBuilder = eventBuilder.setEventValue(eventValue);

        mSamsungAnalytics.sendLog(eventBuilder.build());
    }
    
    public static void sendCustomEventLog(String screenId, String eventId, String det) {
        Logger.d("sendCustomEventLog screenID = " + screenId + " eventID = " + eventId + " detail = " + det);

        Map<String, String> customLog = new HashMap<>();
        // The detail travels as a dimension under the key det, not as the numeric event value.
        customLog.put("det", det);

        mSamsungAnalytics.sendLog(new LogBuilders.EventBuilder()
                .setScreenView(screenId)
                .setEventName(eventId)
                .setDimension(customLog)
                .build());
    }

    public static void sendStatusLog(String statusName, int statusValue) {
        Logger.d("sendStatusLog - statusId:" + statusName + ", value:" + statusValue);
        LogBuilders.QuickSettingBuilder statusBuilder = new LogBuilders.QuickSettingBuilder();
        // A status is one key-value pair; the int and String overloads differ only in the type of
        // the value.
        statusBuilder.set(statusName, statusValue);

        mSamsungAnalytics.sendLog(statusBuilder.build());
    }

    public static void sendStatusLog(String statusName, String statusValue) {
        Logger.d("sendStatusLog - statusId:" + statusName + ", value:" + statusValue);
        LogBuilders.QuickSettingBuilder statusBuilder = new LogBuilders.QuickSettingBuilder();
        statusBuilder.set(statusName, statusValue);

        mSamsungAnalytics.sendLog(statusBuilder.build());
    }

    public static void insertScreenView(String screenId) {
        Logger.d("insertScreenView - screenId:" + screenId);
        mSamsungAnalytics.sendLog(new LogBuilders.ScreenViewBuilder()
                .setScreenView(screenId)
                .build());
    }

    private static String getVersionName(Context context) {
        // Falls back to DEFAULT_VERSION when the package lookup fails or the version name is null
        // or empty.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = pInfo.versionName;
            if (versionName != null && !versionName.isEmpty()) {
                Logger.d("getVersionName:" + versionName);
                return versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_VERSION;
    }
}
