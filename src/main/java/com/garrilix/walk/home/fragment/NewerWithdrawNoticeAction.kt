/*
 * Shows a labelled reward ad for the new-user withdraw notice and can chain a second reward ad
 * from its status callback. Errors from the first ad go to the home presenter's onRewardFailed,
 * and a missing presenter skips that call. When the first ad reports status 2, the second ad
 * starts. When the second ad reports status 1, the new-user sign-in shown flag in settings is set
 * to false.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.StringLabels
import unnamed.AdLauncher

/**
 * 新人提现提示弹窗回调。
 */
internal class NewerWithdrawNoticeAction(private val fragment: NewHomeStepFragment) : () -> Unit {
    override fun invoke() {
        AdLauncher.showRewardAd(
            NewHomeStepFragment.getHostActivity(fragment),
            "新人" + StringLabels.getLabelText() + "弹窗",
            null,
            null,
            false,
            object : BestInterFullRewardAdPresenter.FullRewardAdListener {
                override fun onAdError(code: Int, msg: String) {
                    NewHomeStepFragment.getHomePresenter(fragment)?.onRewardFailed()
                }

                override fun onAdStatus(type: Int, status: Int) {
                    // Every other status from the first ad is ignored, so the follow-up ad starts
                    // only on 2.
                    if (status == 2) {
                        AdLauncher.showRewardAd(
                            NewHomeStepFragment.getHostActivity(fragment),
                            "新人" + "${StringLabels.getLabelText()}0秒激励", 2, false, false,
                            object : BestInterFullRewardAdPresenter.FullRewardAdListener {
                                override fun onAdStatus(type: Int, status: Int) {
                                    // Only status 1 from the second ad touches settings, and other
                                    // statuses do nothing.
                                    if (status == 1) {
                                        AppConfig.settings.setNewerSignInShown(false)
                                    }
                                }
                            })
                    }
                }
            })
    }
}
