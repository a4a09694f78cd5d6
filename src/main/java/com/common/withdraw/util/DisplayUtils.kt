/*
 * Converts between pixels and dp using the display density, reports the default display's size in
 * dp, and adds a reified helper that builds an explicit Intent for an Activity type and starts it.
 */
package com.common.withdraw.util

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

    fun pxToDp(px: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to nearest for positive input: at density 3.0, 100 px
    // gives 33.33 + 0.5 and ends as 33.
    return (px / scale + 0.5f).toInt()
}
    fun dpToPx(dp: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}
    /**
     * 获取屏幕高度（dp）
     */
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return pxToDp(outMetrics.heightPixels.toFloat(),context)
    }
    /**
     * 获取屏幕宽度（dp）
     */
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return pxToDp(outMetrics.widthPixels.toFloat(),context)
    }
 inline fun <reified T> Context.startActivity(block: Intent.() -> Unit) {
    startActivity(Intent(this, T::class.java).apply(block))
}
