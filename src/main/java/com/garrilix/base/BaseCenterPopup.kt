/*
 * A base class for centre popups that handles EventBus cleanup and can show an express bottom ad
 * inside a supplied container.
 */
package com.garrilix.base

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder

abstract class BaseCenterPopup(context: Context) : BaseCenterPopupView(context) {
    private val activity: Activity? get() = context as? Activity

    /**
     * Unregisters from EventBus only when registered, before the parent step runs, so subclasses
     * that registered themselves are released.
     */
    override fun ދ() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.ދ()

    }

    override fun ஜ() {
        super.ஜ()
        val interFullRewardAdPresenter =
            activity?.let { BestInterFullRewardAdPresenter.getInstance(it) }
    }

    /**
     * The ad is shown only when the popup's context is an Activity, AppConfig reports
     * noDialogShown, and the dialog bottom-ad switch is on. In every other case the container is
     * hidden, and a null container is simply skipped. The ad loader is configured from the
     * isDialog, module_type and did fields of the BottomADParam before show is called.
     */
    fun showBottomAd(rootView: FrameLayout?, param: BottomADParam) {
        val activity = activity
        if (activity != null && AppConfig.instance.noDialogShown && AppConfigHolder.config.isDialog_bottom_ad_switch()) {
            val expressAdLoader: ExpressAdLoader =
                ExpressAdLoader.create(activity)
            expressAdLoader.setParams(param.isDialog, param.module_type, param.did)
            expressAdLoader.show(activity, rootView)
        } else {
            rootView?.gone()
        }
    }
}
