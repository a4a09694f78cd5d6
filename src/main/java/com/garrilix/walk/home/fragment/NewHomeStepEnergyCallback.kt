package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper
import kotlin.jvm.internal.Lambda
import unnamed.ClickAction

class NewHomeStepEnergyCallback(
    private val fragment: NewHomeStepFragment
) : Lambda<Unit>(1), ClickAction<TakeLivesBean.Result?, Unit> {

    /**
     * The result may be null and is never read; success always shows the toast and retries the
     * task click.
     */
    override fun invoke(p1: TakeLivesBean.Result?) {
        fragment.popupView?.dismiss()
        ToastHelper.showToast("免费领能量成功！")
        fragment.onTaskClick(fragment.listBean)
    }
}
