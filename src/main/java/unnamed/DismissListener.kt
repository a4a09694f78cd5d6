/*
 * A single-method listener, so Kotlin callers may pass a lambda.
 */
package unnamed

/** Told when a dialog has been dismissed. */
fun interface DismissListener {
    fun notifyDismiss()
}
