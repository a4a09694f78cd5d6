/*
 * Forwards to Logger.d, so a null message logs as "null".
 */
package unnamed

/** Debug log; see [Logger]. */
object LogUtil {
    @JvmStatic fun d(tag: String?, msg: String?) = Logger.d(tag, msg)
}
