/*
 * Top-level helpers, exposed to Java as DisplayUtils, for starting an Activity by reified type and
 * for converting between px and dp with the display density. The screen-size helpers pass the
 * pixel metrics through pxToDp, so they return dp.
 */
@file:JvmName("DisplayUtils")

package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 以泛型类型创建 Intent，经 block 配置后启动
 */
inline fun <reified T : Any> startActivity(context: Context, block: Intent.() -> Unit) {
    val intent = Intent(context, T::class.java)
    intent.block()
    context.startActivity(intent)
}

/**
 * 根据手机的分辨率从 px(像素) 的单位转成为 dp
 */
fun pxToDp(px: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest value: 101 px at density 3.0 is 33.67,
    // plus 0.5 gives 34.17, so 34.
    return (px / scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 dp 的单位转成为 px(像素)
 */
fun dpToPx(dp: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

/**
 * @return 屏幕高度
 */
fun getScreenHeight(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    // The result is in dp, not pixels: 2400 px at density 3.0 gives 800.
    return pxToDp(dm.heightPixels.toFloat(), context)
}

/**
 * @return 屏幕宽度
 */
fun getScreenWidth(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return pxToDp(dm.widthPixels.toFloat(), context)
}
