/*
 * Shows a full-screen ad for the new-user sign-in. When the ad closes, it posts an AdCloseEvent
 * tagged NEWER_SIGN_IN on the default EventBus so that subscribers can react.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.common.event.AdCloseEvent
import com.garrilix.common.event.RewardPosition
import org.greenrobot.eventbus.EventBus
import unnamed.AdStateListener

/**
 * 新人签到回调。
 */
internal class NewerSignInAction(private val fragment: NewHomeStepFragment) : () -> Unit {
    override fun invoke() {
        // Both host-activity lookups use !!, so a fragment with no host activity throws here
        // before any ad is requested.
        FullScreenPresenter.getInstance(NewHomeStepFragment.getHostActivity(fragment)!!)
            .showAd(1053, object : AdStateListener {
                override fun onAdClose() {
                    EventBus.getDefault().post(AdCloseEvent("", RewardPosition.NEWER_SIGN_IN))
                }

                override fun onAdShow() {}
                override fun onAdComplete() {}
            }, NewHomeStepFragment.getHostActivity(fragment)!!)
    }
}
