package com.garrilix.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder

abstract class BaseCenterPopup : BaseCenterPopupView() {
    /**
     * Never assigned here, so ad calls receive null unless a subclass sets it.
     */
    private var activity: Activity? = null

    override fun ދ() {
        // Unregisters only when registered, so a popup that never subscribed does not make
        // EventBus fail.
        if (EventBus.getDefault().ࢩ(this)) {
            EventBus.getDefault().ጆ(this)
        }
        // Unsubscribe runs before the base override marks the popup as open.
        super.ދ()

    }

    override fun ஜ() {
        super.ஜ()
        val interFullRewardAdPresenter =
            BestInterFullRewardAdPresenter.getInstance(activity)
    }

    fun showBottomAd(rootView: FrameLayout?, param: BottomADParam) {
        // The bottom ad loads only if no other popup is flagged open and the remote switch allows
        // it; otherwise the container is hidden.
        if (!AppConfig.instance.isPopupOpen() && AppConfigHolder.switches.isDialog_bottom_ad_switch()) {
            val expressAdLoader: ExpressAdLoader =
                ExpressAdLoader.create(activity)
            expressAdLoader.load(param.isDialog, param.module_type, param.did)
            expressAdLoader.show(activity, rootView)
        } else {
            rootView?.gone()
        }
    }
}
