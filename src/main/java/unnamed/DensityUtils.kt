/*
 * Converts between dp and px, reading the display density from the app context on every call. Int
 * results round to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 is
 * 27.5 + 0.5 = 28 px. Float results are the exact product.
 */
package unnamed

import com.garrilix.common.app.AppConfig

/** dp ↔ px conversions with the app's display density. */
object DensityUtils {
    private val density: Float get() = AppConfig.appContext.resources.displayMetrics.density

    @JvmStatic fun dp2pxFloat(dp: Int): Float = dp * density
    @JvmStatic fun dpToPxFloat(dp: Float): Float = dp * density
    @JvmStatic fun dp2px(dp: Float): Int = (dp * density + 0.5f).toInt()
    @JvmStatic fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
    @JvmStatic fun dp(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpToPx(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpToPx(dp: Float): Float = dp * density
    @JvmStatic fun dp2pxInt(dp: Float): Int = dp2px(dp)
    @JvmStatic fun px2dp(px: Int): Int = (px / density + 0.5f).toInt()
}

/** Other names the app uses for [DensityUtils]. */
typealias DensityUtil = DensityUtils
typealias DpUtils = DensityUtils

/** This many dp in px. */
fun Int.dp2px(): Int = DensityUtils.dp2px(this)

val Int.dp: Int get() = DensityUtils.dp2px(this)

/** [dp] in px. */
fun dpToPx(dp: Float): Int = DensityUtils.dp2px(dp)
