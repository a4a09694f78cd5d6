/*
 * Answers once-a-day questions. A key number maps to a stored date string, and a check is true
 * only when that string equals today's yyyy-MM-dd in the default time zone. After acting, callers
 * write today's date under the same key. On a later day the stored string differs from today's
 * date, so the check answers false until it is written again.
 */
package com.garrilix.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.KvStore

object DateUtils {
    private const val DAY_PATTERN = "yyyy-MM-dd"

    /**
     * The date-stamp keys the daily checks read, by the numbers callers pass; each caller stores
     * today's [getCurrentDate] under the same key once it has acted.
     */
    private val DAY_KEYS = mapOf(
        6 to "KEY_AD_USERWALLETVIEW",
        7 to "KEY_CP_AD_LIFE",
        8 to "KEY_CP_AD_PASS_RED",
        36 to "KEY_XXL_STEP_DATE",
        52 to "KEY_SHOW_ANSWER_LEVEL",
        62 to "KEY_ENTER_IDIOM",
        63 to "KEY_ENTER_MINE",
        66 to "KEY_ENTER_CHAT_GROUP",
        69 to "key_close_sign_dialog",
    )

    /**
     * A new SimpleDateFormat is made on each call, so no formatter instance is ever shared between
     * threads; pattern takes any SimpleDateFormat pattern.
     */
    @JvmStatic
    fun dateFormat(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getCurrentDate(): String = dateFormat(System.currentTimeMillis(), DAY_PATTERN)

    /**
     * Aliases of getCurrentDate; each call reads the clock again, so two calls across midnight can
     * differ.
     */
    @JvmStatic fun getToday() = getCurrentDate()
    @JvmStatic fun today() = getCurrentDate()

    /** True when the date stored under key number [keyId] is today. */
    private fun storedToday(keyId: Int): Boolean {
        // A number missing from DAY_KEYS answers false without reading storage.
        val key = DAY_KEYS[keyId] ?: return false
        return KvStore.getString(key, "") == getCurrentDate()
    }

    /**
     * All six entry points run exactly the same today check on the given key number.
     */
    @JvmStatic fun isMarkedToday(keyId: Int) = storedToday(keyId)
    @JvmStatic fun isDailyFlagSet(keyId: Int) = storedToday(keyId)
    @JvmStatic fun isWithinDays(keyId: Int) = storedToday(keyId)
    @JvmStatic fun isInTimeWindow(keyId: Int) = storedToday(keyId)
    @JvmStatic fun isSameDay(keyId: Int) = storedToday(keyId)
    @JvmStatic fun expired(keyId: Int) = storedToday(keyId)
}
