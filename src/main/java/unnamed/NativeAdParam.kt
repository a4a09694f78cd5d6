/*
 * Immutable ad placement settings. @JvmOverloads gives Java callers constructors that omit
 * trailing arguments. BottomADParam, AdParam and NativeFeedBean are other names for this class.
 */
package unnamed

/**
 * Where a native or express ad goes: in a dialog or not, the scene named in reports, the task's
 * did, the ad style, and its size in dp (0 fills the container's width / sizes itself).
 */
class NativeAdParam @JvmOverloads constructor(
    val isDialog: Boolean = true,
    val scene: String = "",
    val did: String = "",
    val adType: Int = 1,
    val adWidth: Int = 0,
    val adHeight: Int = 0,
)

typealias BottomADParam = NativeAdParam
typealias AdParam = NativeAdParam
typealias NativeFeedBean = NativeAdParam
