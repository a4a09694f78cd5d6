/*
 * Center popup base that keeps AppConfig's shared popup-dismissed flag in step with the popup's
 * life: false from creation, true after dismissal.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.garrilix.common.app.AppConfig
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context) : CenterPopupView(context) {
    override fun onDismiss() {
        super.onDismiss()
        AppConfig.setPopupDismissed(true)
    }

    override fun onCreate() {
        AppConfig.setPopupDismissed(false)
        super.onCreate()
    }
}
