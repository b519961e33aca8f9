package com.samsung.android.wcs.extension.provider

import android.content.ContentResolver
import android.net.Uri

/**
 * Content URIs and key strings for notification settings. Each key is both the URI path and the
 * value matched in the provider's key column.
 */
object NotificationSettingConstants {
    const val AUTHORITY = "com.samsung.android.wcs.extension.provider.notification"
    const val ALERTS_ON_WATCH = "alerts_on_watch"
    const val ALERTS_ON_PHONE = "alerts_on_phone"
    const val NOTIFICATION_INDICATOR = "notification_indicator"
    const val NOTIFICATION_ALOUD = "notification_aloud"
    /**
     * The key string reads "alert_" while the constant says "ALERTS_". Lookups compare this
     * string, so it must match what the provider returns.
     */
    const val ALERTS_ON_WATCH_WHILE_USING_PHONE = "alert_on_watch_while_using_phone"
    const val TURN_ON_SCREEN = "turn_on_screen"
    const val TURN_ON_FOR_NEW_APPS = "turn_on_for_new_apps"

    val URI_ALERTS_ON_WATCH: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(ALERTS_ON_WATCH)
        .build()

    val URI_ALERTS_ON_PHONE: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(ALERTS_ON_PHONE)
        .build()

    val URI_NOTIFICATION_INDICATOR: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(NOTIFICATION_INDICATOR)
        .build()

    val URI_NOTIFICATION_ALOUD: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(NOTIFICATION_ALOUD)
        .build()

    val URI_ALERTS_ON_WATCH_WHILE_USING_PHONE: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(ALERTS_ON_WATCH_WHILE_USING_PHONE)
        .build()

    val URI_TURN_ON_SCREEN: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(TURN_ON_SCREEN)
        .build()

    val URI_TURN_ON_FOR_NEW_APPS: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(TURN_ON_FOR_NEW_APPS)
        .build()
}
