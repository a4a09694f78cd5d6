/*
 * Callback for ad events, where only the visibility change must be implemented.
 */
package unnamed

interface AdListener {
    fun onAdShow() {}
    fun onAdVisibilityChanged(visible: Boolean)
}
