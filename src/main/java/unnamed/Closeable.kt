/*
 * Closes a nullable Closeable; if a cause is pending, any close failure becomes its suppressed
 * exception.
 */
package unnamed

import java.io.Closeable

public inline fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
