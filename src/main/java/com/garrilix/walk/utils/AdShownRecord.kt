/*
 * Stores today's date under the given key; hasShown is true only for a mark made today, so each
 * record lapses the next day.
 */
package com.garrilix.walk.utils

import com.garrilix.common.utils.DateUtils
import unnamed.KvStore

/** Remembers, per key, that an ad was shown today. */
object AdShownRecord {
    @JvmStatic
    fun hasShown(key: String): Boolean = KvStore.getString(key, "") == DateUtils.getCurrentDate()

    @JvmStatic
    fun markShown(key: String) = KvStore.putString(key, DateUtils.getCurrentDate())
}
