/*
 * Converts gold between text and numbers, and into yuan at ten thousand gold per yuan.
 */
package com.garrilix.walk.utils

import com.garrilix.common.utils.MoneyFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode

/** Gold amounts: parsing, and their value in yuan at [GOLD_PER_YUAN] gold a yuan. */
object GoldUtils {
    const val GOLD_PER_YUAN = 10000

    /** Gold text as a whole number; blank or malformed text reads as 0. */
    @JvmStatic
    fun toInt(gold: String?): Int {
        val t = gold?.trim().orEmpty()
        // An integer is tried first, then a decimal cut toward zero: " 12 " gives 12, "12.9" gives
        // 12 and "abc" gives 0.
        return t.toIntOrNull() ?: t.toDoubleOrNull()?.toInt() ?: 0
    }

    @JvmStatic fun toGoldInt(gold: String?) = toInt(gold)

    /** The yuan value of [gold], with two decimals (cut, not rounded). */
    @JvmStatic
    fun formatMoney(gold: Int): String =
        BigDecimal(gold).divide(BigDecimal(GOLD_PER_YUAN), 2, RoundingMode.DOWN).toPlainString()

    /**
     * Same as formatMoney: 12345 gold gives 1.23, and -12345 gives -1.23 because DOWN cuts toward
     * zero.
     */
    @JvmStatic fun toRmbText(gold: Int) = formatMoney(gold)

    /** A sign-in reward in yuan as display text; empty when there is none. */
    @JvmStatic
    fun formatSignRmb(amount: Any?): String {
        val text = amount?.toString()?.trim().orEmpty()
        // Only a positive number is formatted: null, "0", "-1" and "abc" all give empty text.
        if (text.toBigDecimalOrNull()?.signum() != 1) return ""
        return MoneyFormatUtils.format(text)
    }
}
