/*
 * Sends analytics events through AnalyticsTracker2: a per-key counter kept in KvStore, or the
 * current user's old/new status.
 */
package unnamed

import com.garrilix.common.app.AppConfig

object AnalyticsReporter {
    /**
     * The stored counter grows without limit, but the reported text is capped: with maxShow = 5
     * and 4 stored, value is 5 and the "5及以上" text is sent; maxShow = -1 disables the cap.
     */
    fun reportCount(id: String, countKey: String, maxShow: Int = -1) {
        var value = KvStore.getInt(countKey, 0) + 1
        var valueStr = value.toString()
        if (maxShow != -1 && value >= maxShow) valueStr = "${maxShow}及以上"
        KvStore.putInt(countKey, value)
        AnalyticsTracker2.onEvent(AppConfig.application, id, countKey, valueStr)
    }
    fun reportUserType(id: String, typeKey: String) {
        // Returns without reporting when no user data is loaded, so the !! below cannot fail.
        if (AppConfigHolder.config.getUserData() == null) {
            return
        }
        val isOldUser = AppConfigHolder.config.getUserData()!!.isOld
        AnalyticsTracker2.onEvent(AppConfig.application, id, typeKey, if (isOldUser) "老用户数" else "新用户数")
    }
}
