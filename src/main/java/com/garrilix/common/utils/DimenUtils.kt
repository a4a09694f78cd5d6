/*
 * Rounds dp × density to the nearest pixel (10 dp at density 2.75 gives 28); a null context
 * returns dp truncated and unscaled.
 */
package com.garrilix.common.utils

import android.content.Context

object DimenUtils {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context ?: return dp.toInt()).resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
