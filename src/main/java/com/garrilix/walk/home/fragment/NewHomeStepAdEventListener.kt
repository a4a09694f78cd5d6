/*
 * Closes the queued dialog when an ad closes or fails to load, and drops any exception from the
 * dismissal. Showing an ad does nothing.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.walk.dialog.QueueDialogFragment
import unnamed.AdEventListener

class NewHomeStepAdEventListener(
    private val dialog: QueueDialogFragment
) : AdEventListener {

    override fun onAdShow() {}

    override fun onAdClose() {
        try { dialog.dismissDialog(true) } catch (_: Exception) {}
    }

    override fun onAdFailed() {
        try { dialog.dismissDialog(true) } catch (_: Exception) {}
    }
}
