/*
 * Base for center popups that adds ad display on top of BaseCenterPopupView. onCreate fetches an
 * interstitial/reward ad presenter for the host activity. showRewardVideo uses that presenter to
 * play a reward video and closes the popup when the video closes. showBottomAd either fills a
 * container with an express ad or hides it. onDismiss drops any EventBus registration before the
 * parent marks the popup dismissed.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback2
import unnamed.AppConfigHolder
import unnamed.RewardCallback
import unnamed.RewardVideoPresenter

abstract class BaseCenterPopup(
    private val mActivity: Activity
) : BaseCenterPopupView(mActivity) {


    override fun onDismiss() {
        // The registration check lets subclasses that never registered with EventBus pass through
        // untouched.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDismiss()
    }

    private var adPresenter: BestInterFullRewardAdPresenter? = null

    override fun onCreate() {
        super.onCreate()
        adPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
    }

    fun showBottomAd(frameLayout: FrameLayout?, bean: BottomADParam) {
        // The ad shows only when ads are not disabled and the dialog bottom-ad switch is on.
        // Otherwise the container is hidden if it is non-null.
        if (!AppConfig.isAdDisabled() && AppConfigHolder.config.isDialog_bottom_ad_switch()) {
            val loader = ExpressAdLoader.create(mActivity)
            loader.setParams(bean.isDialog, bean.module_type, bean.did)
            loader.show(mActivity, frameLayout)
        } else {
            frameLayout?.gone()
        }
    }


    fun showRewardVideo(param: RewardVideoParam) {
        // The presenter is fetched again when null, so this method also works if called before
        // onCreate has run.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        }
        param.showType
        val presenter = RewardVideoPresenter(
            mActivity,
            param.type
        )
        presenter.setPosition(
            param.position, param.taskId, param.did,
        )
        presenter.setCallback(object : RewardCallback {


            override fun onGoldReceived(rewardVideoBean: GoldBean, title: String) {
            }

            // Closing the reward video also dismisses this popup. Receiving gold triggers nothing
            // here.
            override fun onClose(title: String) {
                dismiss()
            }

        })
        adPresenter?.showAd(
            mActivity, presenter.title, AdCallback2(
                presenter
            )
        )
    }

}
