/*
 * Hosts the withdraw fragment as a page of its own through FragmentHostActivity, and when it is
 * destroyed posts on EventBus which page launched it.
 */
package com.garrilix.jxjb.withdraw.activity

import androidx.fragment.app.Fragment
import com.garrilix.common.event.CloseNewWithdrawEvent
import com.garrilix.walk.plays.activity.FragmentHostActivity
import org.greenrobot.eventbus.EventBus

/** The withdraw page as its own screen: WithdrawFragment embedded, which finishes the screen when it closes. */
class WithdrawActivity : FragmentHostActivity() {
    /**
     * The fragment class is named by a string, so a moved or renamed class fails only at runtime.
     */
    override fun createPage(): Fragment =
        supportFragmentManager.fragmentFactory.instantiate(classLoader, "com.garrilix.jxjb.withdraw.fragment.WithdrawFragment")

    // Closed: the page that opened it (its skip_from_new_withdraw_dialog extra) reloads.
    override fun onDestroy() {
        EventBus.getDefault().post(CloseNewWithdrawEvent(intent.getStringExtra("skip_from_new_withdraw_dialog").orEmpty()))
        super.onDestroy()
    }
}
