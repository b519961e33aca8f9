/*
 * Reads and writes individual settings through a ContentResolver whose rows are key/value pairs.
 * Each read queries the whole URI, scans the rows for the requested key and converts the value
 * column with a caller-supplied lambda. Each write sends a single-entry ContentValues update and
 * reports whether any row changed.
 */
package com.samsung.android.wcs.extension.provider.common

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log

object ContentResolverUtil {
    private val LOG_TAG = ContentResolverUtil::class.java.simpleName

    /**
     * Rows are read with the key in column 0 and the value in column 1.
     */
    const val KEY_COLUMN_INDEX = 0
    const val VALUE_COLUMN_INDEX = 1

    fun getString(resolver: ContentResolver, uri: Uri, name: String?): String? {
        fun getFirstValue(cursor: Cursor): Any? = cursor.getString(VALUE_COLUMN_INDEX)
        return getValue(resolver, uri, name, ::getFirstValue) as? String
    }

    fun getInt(resolver: ContentResolver, uri: Uri, name: String?): Int {
        // When no row matches, getValue returns null and the safe cast falls back to 0.
        return getValue(resolver, uri, name) { cursor -> cursor.getInt(VALUE_COLUMN_INDEX) } as? Int ?: 0
    }

    fun getBoolean(resolver: ContentResolver, uri: Uri, name : String?): Boolean {
        // The value is stored as an int, and any positive number reads as true. For example, 1 or
        // 2 gives true, while 0 or -1 gives false.
        return getValue(resolver, uri, name) { cursor -> cursor.getInt(VALUE_COLUMN_INDEX) > 0} as? Boolean ?: false
    }

    fun putString(resolver: ContentResolver, uri: Uri, name: String, value : String): Boolean {
        val values = ContentValues().apply {
            put(name, value)
        }
        // The update has no selection, so which setting changes depends on the ContentValues key.
        // It counts as success only if the provider reports more than zero rows updated.
        return resolver.update(uri, values, null, null) > 0
    }

    fun putInt(resolver: ContentResolver, uri: Uri, name: String, value : Int): Boolean {
        val values = ContentValues().apply {
            put(name, value)
        }
        return resolver.update(uri, values, null, null) > 0
    }

    fun putBoolean(resolver: ContentResolver, uri: Uri, name: String, value : Boolean): Boolean {
        val values = ContentValues().apply {
            put(name, value)
        }
        return resolver.update(uri, values, null, null) > 0
    }

    // Reads the value of the first row whose key column matches name
    private fun getValue(resolver: ContentResolver, uri: Uri, name: String?, function: (cursor: Cursor) -> Any?): Any? {
        var value: Any? = null
        // If query returns null, the block is skipped and null is returned.
        resolver.query(uri, null, null, null, null)?.also { cursor ->
            while (cursor.moveToNext()) {
                // Only the first matching row is converted; the break skips any later rows with
                // the same key.
                if (name == cursor.getString(KEY_COLUMN_INDEX)) {
                    value = function(cursor)
                    Log.d(LOG_TAG, "value : $value")
                    break
                }
            }
            // The cursor is closed after the scan, whether or not a match was found.
            cursor.close()
        }
        return value
    }
}
