/*
 * Single-method callback that signals some work has finished.
 */
package unnamed

interface SimpleCallback {
    fun onDone()
}
