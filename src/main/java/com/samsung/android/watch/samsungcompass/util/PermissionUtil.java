/*
 * Reports whether the app holds fine location permission and logs the raw check result.
 */
package com.samsung.android.watch.samsungcompass.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission util for management permission of current location.
 */
public class PermissionUtil {
    public static boolean hasLocationPermission(Context context) {
        int state = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        Logger.d("hasLocationPermission : state = " + state);
        // Only a fine location grant counts; an app holding just coarse location gets false.
        return (state == PackageManager.PERMISSION_GRANTED);
    }
}
