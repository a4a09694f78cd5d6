package com.garrilix.walk.home.fragment

import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.DateUtils
import unnamed.AdEventListener
import unnamed.AnalyticsTracker2
import unnamed.KvStore

class NewHomeStepAdRunnableListener(
    private val onComplete: Runnable
) : AdEventListener {
    /**
     * The completion runnable runs on both close and failure, so the caller continues either way;
     * only a close is tracked.
     */
    override fun onAdClose() {
        AnalyticsTracker2.getInstance().trackEvent(AppConfig.sourcePage, "count_show_cp")
        onComplete.run()
    }

    /**
     * Records the date the ad was shown and clears the first-show flag.
     */
    override fun onAdShow() {
        KvStore.putString("KEY_STEP_CHAPING", DateUtils.getCurrentDate())
        KvStore.putBoolean("KEY_STEP_CHAPING_FIRST", false)
    }

    override fun onAdFailed() {
        onComplete.run()
    }
}
