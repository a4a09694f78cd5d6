/*
 * Ignores isClose and posts a task through the fragment that calls clearPresenter with 2.
 */
package com.garrilix.walk.home.fragment

/**
 * RTA 弹窗动作回调。
 */
internal class RtaDialogAction(private val fragment: NewHomeStepFragment) : (Boolean) -> Unit {
    override fun invoke(isClose: Boolean) {
        NewHomeStepFragment.postRunnable(fragment, Runnable {
            fragment.clearPresenter(2)
        })
    }
}
