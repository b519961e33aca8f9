/*
 * Maps a watchface setting name to its provider URI and forwards typed reads and writes to
 * ContentResolverUtil. Each accessor first looks the name up in map. A name that is not registered
 * never reaches the resolver: getters return false, null or 0, and putters return false. The same
 * name is then used again, to match the key column of the provider's rows or as the ContentValues
 * key of an update.
 */
package com.samsung.android.wcs.extension.provider

import android.content.ContentResolver
import android.net.Uri

import com.samsung.android.wcs.extension.provider.common.ContentResolverUtil

class WatchfaceSetting {
    companion object {
        private val LOG_TAG = WatchfaceSetting::class.java.simpleName

        /**
         * Built on first access and holds only the order type entry. A setting missing here is
         * treated as unknown by every accessor below.
         */
        val map: HashMap<String, Uri> by lazy {
            hashMapOf(
                WatchfaceSettingConstants.ORDER_TYPE to WatchfaceSettingConstants.URI_ORDER_TYPE
            )
        }

        @JvmStatic
        fun getUriFor(name: String?): Uri? {
            return map[name]
        }

        @JvmStatic
        fun getBoolean(resolver: ContentResolver, name: String?): Boolean {
            val uri = map[name]
            return uri?.let {
                ContentResolverUtil.getBoolean(resolver, it, name)
            } ?: false
        }

        @JvmStatic
        fun getString(resolver: ContentResolver, name: String?): String? {
            val uri = map[name]
            return uri?.let {
                ContentResolverUtil.getString(resolver, it, name)
            }
        }

        @JvmStatic
        fun getInt(resolver: ContentResolver, name: String?): Int {
            val uri = map[name]
            return uri?.let {
                ContentResolverUtil.getInt(resolver, it, name)
            } ?: 0
        }

        @JvmStatic
        fun putBoolean(resolver: ContentResolver, name: String, value: Boolean): Boolean {
            val uri = map[name]
            return uri?.let {
                ContentResolverUtil.putBoolean(resolver, it, name, value)
            } ?: false
        }

        @JvmStatic
        fun putString(resolver: ContentResolver, name: String, value: String): Boolean {
            val uri = map[name]
            return uri?.let {
                ContentResolverUtil.putString(resolver, it, name, value)
            } ?: false
        }

        @JvmStatic
        fun putInt(resolver: ContentResolver, name: String, value: Int): Boolean {
            val uri = map[name]
            return uri?.let {
                ContentResolverUtil.putInt(resolver, it, name, value)
            } ?: false
        }
    }
}
