/*
 * Handles a reward ad closing on the withdraw page. It first dismisses the fragment's dialog and
 * logs the config flag. It then shows an interstitial only when the remote config switch is on.
 */
package com.garrilix.jxjb.withdraw.fragment

import com.garrilix.ad.msdk.presenter.RewardSingleSkip0Presenter
import com.garrilix.common.utils.StringLabels

import unnamed.AdLauncher
import unnamed.AppConfigHolder
import unnamed.Logger

class WithdrawCloseRewardCallback(
    private val fragment: WithdrawFragment
) : RewardSingleSkip0Presenter.RewardAdCallback {

    override fun onRewardProgress(progress: Int) {
        // 此处无需处理
    }

    override fun onAdClose() {
        super.onAdClose()
        WithdrawFragment.dismissDialogStatic(fragment)
        Logger.d(WithdrawFragment.TAG, "ad_config:guanbi_tixian_chaping_switch=${AppConfigHolder.appConfig?.guanbi_tixian_chaping_switch}")


        // Only the value 1 shows it; a null config or any other value skips the interstitial.
        if (AppConfigHolder.appConfig?.guanbi_tixian_chaping_switch == 1) {
            AdLauncher.showInterstitialAd(
                fragment.activity,
                "关闭${StringLabels.getText36()}页的激励后"
            )
        }
    }
}
