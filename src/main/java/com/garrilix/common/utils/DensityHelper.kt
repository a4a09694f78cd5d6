/*
 * Rescales an activity's DisplayMetrics so that the screen width always equals 360 dp while
 * keeping the user's font scale. The first adaptDisplay call records the application's original
 * density values and registers a callback that refreshes the scaled value when the font scale
 * changes. Every call then writes the derived values into that activity's metrics.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

object DensityHelper {
    private var baseDensity: Float = 0f
    private var baseScaledDensity: Float = 0f

    @JvmStatic
    fun setScaledDensity(density: Float) {
        baseScaledDensity = density
    }

    //入口方法：进行适配的初始化，并监听字体大小的修改
    @JvmStatic
    fun adaptDisplay(
        application: Application,
        activity: Activity
    ) {
        val displayMetrics = application.resources.displayMetrics
        if (baseDensity == 0f) {
            baseDensity = displayMetrics.density
            baseScaledDensity = displayMetrics.scaledDensity
            //应用内字体大小的改变，影响到DisplayMetrics &Density
            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    if (newConfig.fontScale > 0) {
                        DensityHelper.setScaledDensity(application.resources.displayMetrics.scaledDensity)
                    }
                }

                override fun onLowMemory() {}
            })
        }
        val targetDensity = displayMetrics.widthPixels.toFloat() / 360f
        val target2 = targetDensity
        // Example: density 3.0, scaledDensity 3.3 and width 1080 px give a target of 3.0, a scaled
        // density of 3.3/3.0*3.0 = 3.3 and a dpi of 480.
        val density = baseScaledDensity / baseDensity * targetDensity
        val displayMetrics2 = activity.resources.displayMetrics

        displayMetrics2.density = target2
        displayMetrics2.scaledDensity = density
        displayMetrics2.densityDpi = (target2 * 160).toInt()
    }
}
