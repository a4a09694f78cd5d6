/*
 * Every method reads display metrics from the context's resources. When the context is null it
 * uses the system resources instead, which follow the whole display rather than the app's own
 * configuration.
 */
package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** Screen sizes and dp/sp conversions, in pixels. */
object ScreenUtils {
    private fun res(context: Context?): Resources = context?.resources ?: Resources.getSystem()

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = res(context).displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = res(context).displayMetrics.heightPixels

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int {
        val r = res(context)
        // Looks up the platform dimension by name and answers 0 when it is missing; the value is
        // the configured bar size, whether or not a bar is shown.
        val id = r.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) r.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res(context).displayMetrics)

    /**
     * Rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, plus 0.5, which gives 8.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = (dp2px(context, dp.toFloat()) + 0.5f).toInt()

    @JvmStatic fun dpToPx(context: Context?, dp: Int) = dp2px(context, dp)

    /**
     * sp uses the scaled density, so the result follows the user's font size setting.
     */
    @JvmStatic
    fun sp2px(context: Context?, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, res(context).displayMetrics)

    @JvmStatic
    fun spToPx(context: Context?, sp: Int): Int = (sp2px(context, sp.toFloat()) + 0.5f).toInt()
}
