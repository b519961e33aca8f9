/*
 * Reads and writes notification settings, such as alerts on watch or on phone, through a content
 * provider, with each setting name bound to its own URI in a lazily built table. Getters and
 * putters follow one pattern: look the name up, and only if it is mapped pass the resolver, the
 * URI and the name (plus the value for writes) to ContentResolverUtil. Unmapped names never touch
 * the resolver. For them, reads return false, 0 or null, and writes return false.
 */
package com.samsung.android.wcs.extension.provider

import android.content.ContentResolver
import android.net.Uri

import com.samsung.android.wcs.extension.provider.common.ContentResolverUtil

import kotlin.jvm.JvmStatic

class NotificationSetting {
    companion object {
        // Setting name to the provider URI that serves it
        val map : HashMap<String, Uri> by lazy {
            hashMapOf(
                NotificationSettingConstants.ALERTS_ON_WATCH to NotificationSettingConstants.URI_ALERTS_ON_WATCH,
                NotificationSettingConstants.ALERTS_ON_PHONE to NotificationSettingConstants.URI_ALERTS_ON_PHONE,
                NotificationSettingConstants.NOTIFICATION_INDICATOR to NotificationSettingConstants.URI_NOTIFICATION_INDICATOR,
                NotificationSettingConstants.NOTIFICATION_ALOUD to NotificationSettingConstants.URI_NOTIFICATION_ALOUD,
                NotificationSettingConstants.ALERTS_ON_WATCH_WHILE_USING_PHONE to NotificationSettingConstants.URI_ALERTS_ON_WATCH_WHILE_USING_PHONE,
                NotificationSettingConstants.TURN_ON_SCREEN to NotificationSettingConstants.URI_TURN_ON_SCREEN,
                NotificationSettingConstants.TURN_ON_FOR_NEW_APPS to NotificationSettingConstants.URI_TURN_ON_FOR_NEW_APPS,
            )
        }

        private val LOG_TAG = NotificationSetting::class.java.simpleName

        @JvmStatic
        fun getBoolean(resolver: ContentResolver, name: String?) : Boolean {
            // A null name matches no key in the HashMap, so it falls through to false.
            val uri = map[name]
            var value = false
            if (uri != null) {
                value = ContentResolverUtil.getBoolean(resolver, uri, name)
            }
            return value
        }

        @JvmStatic
        fun getInt(resolver: ContentResolver, name: String?) : Int {
            val uri = map[name]
            var value = 0
            if (uri != null) {
                value = ContentResolverUtil.getInt(resolver, uri, name)
            }
            return value
        }

        @JvmStatic
        fun getString(resolver: ContentResolver, name: String?) : String? {
            val uri = map[name]
            // Stays null when the name is unmapped, so null is returned without a query.
            var value: String? = null
            if (uri != null) {
                value = ContentResolverUtil.getString(resolver, uri, name)
            }
            return value
        }

        @JvmStatic
        fun getUriFor(name: String?) : Uri? {
            return map[name]
        }

        @JvmStatic
        fun putBoolean(resolver: ContentResolver, name: String, value: Boolean): Boolean {
            val uri = map[name]
            var result = false
            if (uri != null) {
                result = ContentResolverUtil.putBoolean(resolver, uri, name, value)
            }
            return result
        }

        @JvmStatic
        fun putInt(resolver: ContentResolver, name: String, value: Int): Boolean {
            val uri = map[name]
            var result = false
            if (uri != null) {
                result = ContentResolverUtil.putInt(resolver, uri, name, value)
            }
            return result
        }

        @JvmStatic
        fun putString(resolver: ContentResolver, name: String, value: String): Boolean {
            val uri = map[name]
            var result = false
            if (uri != null) {
                result = ContentResolverUtil.putString(resolver, uri, name, value)
            }
            return result
        }
    }
}
