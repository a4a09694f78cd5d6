/*
 * Every method has an empty body, so an implementer overrides only the events it needs; the alias
 * adds no behaviour.
 */
package unnamed

/** What a dialog or page hears about the ad it showed: shown, failed, closed. */
interface AdCallback {
    fun onAdShow() {}
    fun onAdFailed() {}
    fun onAdClose() {}
}

/** The same three ad events, under the name the home step listeners use. */
typealias AdEventListener = AdCallback
