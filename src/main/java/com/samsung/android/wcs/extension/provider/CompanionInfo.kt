/*
 * Reads companion device properties, such as model number, screen size or SDK version, through a
 * content provider that has one URI per property name. Each getter looks the name up in a lazily
 * built table. It then hands the resolver, the URI and the name to ContentResolverUtil. A name
 * missing from the table never reaches the resolver and yields the getter's default value instead.
 */
package com.samsung.android.wcs.extension.provider

import android.content.ContentResolver
import android.net.Uri

import com.samsung.android.wcs.extension.provider.common.ContentResolverUtil

import kotlin.jvm.JvmStatic

class CompanionInfo {
    companion object {
        // Setting name to the provider URI that serves it
        private val map : HashMap<String, Uri> by lazy {
            hashMapOf(
                CompanionInfoConstants.COMPANION_DEVICE_BT_NAME to CompanionInfoConstants.URI_DEVICE_BT_NAME,
                CompanionInfoConstants.COMPANION_MODEL_NUMBER to CompanionInfoConstants.URI_MODEL_NUMBER,
                CompanionInfoConstants.COMPANION_VENDOR to CompanionInfoConstants.URI_VENDOR,
                CompanionInfoConstants.COMPANION_SCREEN_WIDTH to CompanionInfoConstants.URI_SCREEN_WIDTH,
                CompanionInfoConstants.COMPANION_SCREEN_HEIGHT to CompanionInfoConstants.URI_SCREEN_HEIGHT,
                CompanionInfoConstants.COMPANION_IS_TABLET to CompanionInfoConstants.URI_IS_TABLET,
                CompanionInfoConstants.COMPANION_FBE_MODE to CompanionInfoConstants.URI_FBE_MDOE,
                CompanionInfoConstants.COMPANION_PLUGIN_VERSION to CompanionInfoConstants.URI_PLUGIN_VERSION,
                CompanionInfoConstants.COMPANION_MCC to CompanionInfoConstants.URI_MCC,
                CompanionInfoConstants.COMPANION_MNC to CompanionInfoConstants.URI_MNC,
                CompanionInfoConstants.COMPANION_PLATFORM_VERSION to CompanionInfoConstants.URI_PLATFORM_VERSION,
                CompanionInfoConstants.COMPANION_SW_VERSION to CompanionInfoConstants.URI_SW_VERSION,
                CompanionInfoConstants.COMPANION_SDK_VERSION to CompanionInfoConstants.URI_SDK_VERSION,
            )
        }

        private val LOG_TAG = CompanionInfo::class.java.simpleName

        @JvmStatic
        fun getString(resolver: ContentResolver, name: String?) : String? {
            // A null or unknown name misses in the HashMap, so the method returns null without any
            // query.
            val uri = map[name]
            var value: String? = null
            if (uri != null) {
                value = ContentResolverUtil.getString(resolver, uri, name)
            }
            return value
        }

        @JvmStatic
        fun getInt(resolver: ContentResolver, name: String?) : Int {
            val uri = map[name]
            // An unmapped name returns 0, the same value a stored zero would give.
            var value = 0
            if (uri != null) {
                value = ContentResolverUtil.getInt(resolver, uri, name)
            }
            return value
        }

        @JvmStatic
        fun getBoolean(resolver: ContentResolver, name: String?) : Boolean {
            val uri = map[name]
            // An unmapped name returns false without touching the resolver.
            var value = false
            if (uri != null) {
                value = ContentResolverUtil.getBoolean(resolver, uri, name)
            }
            return value
        }

        @JvmStatic
        fun getUriFor(name: String?) : Uri? {
            return map[name]
        }
    }
}
