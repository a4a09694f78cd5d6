/*
 * A full-screen popup base that records in AppConfig whether a popup is open: true after the
 * parent's ދ has run, and false before the parent's ஜ runs.
 */
package com.garrilix.base

import android.content.Context
import com.garrilix.common.app.AppConfig
import com.lxj.xpopup.impl.FullScreenPopupView

open class BaseFullPopupView(context: Context) : FullScreenPopupView(context) {
    override fun ދ() {
        super.ދ()
        AppConfig.instance.setPopupOpen(true)
    }

    override fun ஜ() {
        AppConfig.instance.setPopupOpen(false)
        super.ஜ()
    }
}
