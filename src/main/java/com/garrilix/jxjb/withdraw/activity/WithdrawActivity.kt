package com.garrilix.jxjb.withdraw.activity

import androidx.fragment.app.Fragment
import com.garrilix.walk.plays.activity.FragmentHostActivity

/** The withdraw page as its own screen: WithdrawFragment embedded, which finishes the screen when it closes. */
class WithdrawActivity : FragmentHostActivity() {
    override fun createPage(): Fragment =
        supportFragmentManager.fragmentFactory.instantiate(classLoader, "com.garrilix.jxjb.withdraw.fragment.WithdrawFragment")
}
