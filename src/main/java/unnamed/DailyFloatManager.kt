/*
 * Shows an interstitial ad at most once per calendar day for each supported float type. A remote
 * config switch gates the whole path, and the last date shown is kept in KvStore under one key per
 * type.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.StringLabels

/**
 * 每日首次看广告
 */
object DailyFloatManager {

    /**
     * 支持每日首次插屏的类型
     */
    val floatTypes = listOf("lmkhb", "signed", "gold")

    private const val TAG = "\u1438"

    /**
     * 每日首次看广告
     */
    fun showFloatOnceDaily(mmActivity: Activity, floatType: String) {
        Logger.debug(
            TAG,
            "ad_config:dangri_shouci_jintanchuang_chaping_switch=${AppConfigHolder.appConfig?.dangri_shouci_jintanchuang_chaping_switch}"
        )
        // Only an explicit 0 disables the feature; a missing config or a null field lets the flow
        // continue.
        if (AppConfigHolder.appConfig?.dangri_shouci_jintanchuang_chaping_switch == 0) {
            return
        }
        // Any type outside floatTypes is ignored, so it never reaches the ad or the stored date.
        if (floatType !in floatTypes) {
            return
        }
        // For example, "gold" is stored under the key "showCPgold".
        val key = "showCP$floatType"
        val timeLastShow = KvStore.getString(key, "")

        // The ad shows whenever the stored date differs from today's, whether it is empty, earlier
        // or later.
        if (TextUtils.isEmpty(timeLastShow) ||
            !TextUtils.equals(DateUtils.getCurrentDate(), timeLastShow)
        ) {
            AdLauncher.showInterstitialAd(
                mmActivity, "当日首次点首页" + when (floatType) {
                    "lmkhb" -> "领${StringLabels.getText25()}"
                    "signed" -> "签到"
                    "gold" -> "领${StringLabels.getText21()}"
                    else -> ""
                }
            )
            // The date is saved right after showInterstitialAd is called, whether or not the ad actually
            // played.
            KvStore.putString(key, DateUtils.getCurrentDate())
        }
    }

}
