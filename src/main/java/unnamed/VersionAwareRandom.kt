/*
 * Uses ThreadLocalRandomSource as the default random from API 24 up, and the BaseRandom default
 * below that.
 */
package unnamed

import kotlin.random.Random

open class VersionAwareRandom: BaseRandom() {

    override fun defaultRandom(): Random = if (isSdkAtLeast(24)) ThreadLocalRandomSource() else super.defaultRandom()

    // An unknown SDK level counts as new enough.
    private fun isSdkAtLeast(api: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= api
    }

    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            // Read by reflection; a failure, a non-Int or a non-positive value yields null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
