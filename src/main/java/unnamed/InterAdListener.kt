/*
 * Every event defaults to a no-op. AdShowListener and AdStateListener are other names for this
 * same interface, so their implementations are interchangeable.
 */
package unnamed

/** Events of an interstitial or full-screen ad, in the order they happen. */
interface InterAdListener {
    fun onAdShow() {}
    /** The video played to its end. */
    fun onAdComplete() {}
    /** Closed before the video ended. */
    fun onAdSkip() {}
    fun onAdClose() {}
    /** No ad could be shown. */
    fun onAdError() {}
}

typealias AdShowListener = InterAdListener
typealias AdStateListener = InterAdListener
