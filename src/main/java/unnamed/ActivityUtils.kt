/*
 * Two checks that an Activity is neither finishing nor destroyed; only the static version accepts
 * null, which returns false.
 */
package unnamed

import android.app.Activity

object ActivityUtils {
/**
 * 检查Activity是否可用（未finish且未销毁）
 */
@JvmStatic
fun isActivityAlive(activity: Activity?): Boolean {
    return activity != null &&
            !activity.isFinishing &&
            !activity.isDestroyed
}
}

/**
 * 检查Activity是否可用（扩展函数）
 */
fun Activity.isActivityUsable(): Boolean {
    return !isFinishing &&
            !isDestroyed
}
