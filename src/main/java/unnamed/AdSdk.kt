/*
 * Asks TTAdSdk for its ad manager on every call; nothing is cached here.
 */
package unnamed

import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/** The ad SDK's manager, through which ad loaders are made. */
object AdSdk {
    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
