/*
 * Defines the provider authority, the property names, and one content URI per property. Each URI
 * is built from the content scheme, the shared authority and the property name as its path.
 * CompanionInfo maps each name constant to its URI, so each name serves both as a lookup key and
 * as a path segment. Callers must therefore pass names exactly as spelled here.
 */
package com.samsung.android.wcs.extension.provider

import android.content.ContentResolver
import android.net.Uri

object CompanionInfoConstants {

    /**
     * Authority shared by every URI below; changing it moves all of them to another provider at
     * once.
     */
    const val AUTHORITY = "com.samsung.android.wcs.extension.provider.companion"
    const val COMPANION_DEVICE_BT_NAME = "device_bt_name"
    const val COMPANION_MODEL_NUMBER = "model_number"
    const val COMPANION_VENDOR = "vendor"
    const val COMPANION_SCREEN_WIDTH = "screen_width"
    const val COMPANION_SCREEN_HEIGHT = "screen_height"
    /**
     * The capital T is part of both the map key and the URI path, so callers must pass "is_Tablet"
     * with this exact casing.
     */
    const val COMPANION_IS_TABLET = "is_Tablet"
    const val COMPANION_FBE_MODE = "fbe_mode"
    const val COMPANION_PLUGIN_VERSION = "plugin_version"
    const val COMPANION_MCC = "mcc"
    const val COMPANION_MNC = "mnc"
    const val COMPANION_PLATFORM_VERSION = "device_platform_version"
    const val COMPANION_SW_VERSION = "sw_version"
    const val COMPANION_SDK_VERSION = "sdk_version"

    val URI_DEVICE_BT_NAME = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_DEVICE_BT_NAME).build()
    val URI_MODEL_NUMBER = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_MODEL_NUMBER).build()
    val URI_VENDOR = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_VENDOR).build()
    val URI_SCREEN_WIDTH = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_SCREEN_WIDTH).build()
    val URI_SCREEN_HEIGHT = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_SCREEN_HEIGHT).build()
    val URI_IS_TABLET = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_IS_TABLET).build()
    /**
     * Built from COMPANION_FBE_MODE, so its path is fbe_mode. The val keeps the name URI_FBE_MDOE,
     * which CompanionInfo references.
     */
    val URI_FBE_MDOE = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_FBE_MODE).build()
    val URI_PLUGIN_VERSION = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_PLUGIN_VERSION).build()
    val URI_MCC = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_MCC).build()
    val URI_MNC = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_MNC).build()
    val URI_PLATFORM_VERSION = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_PLATFORM_VERSION).build()
    val URI_SW_VERSION = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_SW_VERSION).build()
    val URI_SDK_VERSION = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(COMPANION_SDK_VERSION).build()

}
