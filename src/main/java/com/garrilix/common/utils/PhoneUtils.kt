/*
 * Accepts trimmed text of exactly 11 digits starting with 1, then 3 to 9; null answers false.
 */
package com.garrilix.common.utils

object PhoneUtils {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /** An 11-digit mainland mobile number. */
    @JvmStatic
    fun isMobile(phone: String?): Boolean = phone != null && MOBILE.matches(phone.trim())

    @JvmStatic fun isPhoneNumber(phone: String?) = isMobile(phone)
}
