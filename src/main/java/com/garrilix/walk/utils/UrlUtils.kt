/*
 * Sorts task links by scheme and pulls out the action that an in-app link names.
 */
package com.garrilix.walk.utils

import android.net.Uri

/** Task links: web pages (http/https) or in-app links such as "app://rewardVideo". */
object UrlUtils {
    /** True for a non-empty link that is not a web page. */
    @JvmStatic
    fun isInnerUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val scheme = Uri.parse(url).scheme?.lowercase()
        return scheme != "http" && scheme != "https"
    }

    /** The action an in-app link names: its last path segment, else its host ("" when none). */
    @JvmStatic
    fun getPath(url: String?): String {
        if (url.isNullOrBlank()) return ""
        val uri = Uri.parse(url)
        return uri.lastPathSegment ?: uri.host ?: uri.schemeSpecificPart?.substringBefore('?') ?: ""
    }
}
