package com.samsung.android.wcs.extension.provider

import android.content.ContentResolver
import android.net.Uri

object WatchfaceSettingConstants {
    const val AUTHORITY = "com.samsung.android.wcs.extension.provider.watchface"

    const val ORDER_TYPE = "order_type"
    /**
     * Callers see CUSTOM when the setting is unset, because getInt defaults to 0.
     */
    const val WATCHFACE_ORDER_TYPE_CUSTOM = 0
    const val WATCHFACE_ORDER_TYPE_RECENT = 1

    val URI_ORDER_TYPE: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_CONTENT)
        .authority(AUTHORITY)
        .path(ORDER_TYPE)
        .build()
}
