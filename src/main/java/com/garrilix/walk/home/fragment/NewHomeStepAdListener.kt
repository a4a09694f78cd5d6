package com.garrilix.walk.home.fragment

import com.garrilix.walk.dialog.QueueDialogFragment
import unnamed.AdCallback

/**
 * 广告关闭后的通用回调
 */
class NewHomeStepAdListener(
    private val action: Int,
    private val fragment: NewHomeStepFragment,
    private val dialog: QueueDialogFragment
) : AdCallback {

    override fun onAdClose() {
        try { dialog.dismissDialog(true) } catch (_: Throwable) {}
        // Codes not listed here leave the fragment untouched once the dialog has closed.
        when (action) {
            1008 -> {
                fragment.goHomeFlow()
                fragment.adShowing = false
            }
            1010 -> {
                fragment.goHomeFlow()
                fragment.adShowing = false
            }
            10023 -> fragment.resetAdState()
            10024 -> {
                fragment.goHomeFlow()
                fragment.adShowing = false
            }
            10025 -> {
                fragment.goHomeFlow()
                fragment.adShowing = false
            }
            10030 -> fragment.resetAdState()
            10140 -> {
                fragment.goHomeFlow()
                fragment.adShowing = false
            }
        }
    }

    override fun onAdShow() {}

    override fun onAdFailed() {
        when (action) {
            10023 -> {
                fragment.signInPending = true
                fragment.resetAdState()
            }
            10030 -> {
                fragment.signInPending = true
                fragment.resetAdState()
            }
        }
        // Unlike onAdClose, the dialog is dismissed after the fragment has been updated.
        try { dialog.dismissDialog(true) } catch (_: Throwable) {}
    }
}
