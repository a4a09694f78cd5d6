/*
 * Null, blank or unparsable input becomes 0; the Number overload goes through toString.
 */
package com.garrilix.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyFormatUtils {
    /** At most two decimals, cut (not rounded) and without trailing zeros: 1.235 → "1.23", 2.50 → "2.5". */
    @JvmStatic
    fun format(value: Number?): String = format(value?.toString())

    @JvmStatic
    fun format(value: String?): String {
        val number = value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // toPlainString avoids exponent output, so 100 gives "100" and not "1E+2" after the zeros
        // are stripped.
        return number.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    }
}
