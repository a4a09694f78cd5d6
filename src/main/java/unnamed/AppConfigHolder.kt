/*
 * A mutable singleton: AppConfigModel replaces config whole, and both getters read it afresh, so
 * they always see the newest one.
 */
package unnamed

import com.garrilix.common.bean.AppConfigBean

/** The app configuration the server sent ([AppConfigModel] loads it); defaults until then. */
object AppConfigHolder {
    @JvmField
    var config = AppConfigBean()

    /** The same configuration as [config]. */
    val appConfig: AppConfigBean get() = config

    val userData get() = config.userData
}
