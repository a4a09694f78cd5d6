/*
 * Holds at most one hide listener. Subclasses call notifyHidden to pass the leave event on, and
 * the call does nothing while no listener is set or after the listener is set back to null.
 */
package com.common.withdraw.tixian

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Base of the feed withdraw view models: tells the page when the withdraw flow has been left
 * (for example the captcha was closed), so the page can hide itself.
 */
open class WithdrawTwoBaseViewModel : BaseViewModel() {

    private var hideListener: HideListener? = null

    fun setHideListener(listener: HideListener?) {
        hideListener = listener
    }

    protected fun notifyHidden() {
        hideListener?.onHidden()
    }

    interface HideListener {
        fun onHidden()
    }
}
