/*
 * Delayed task run after a reward ad closes that reloads withdraw data.
 */
package com.garrilix.jxjb.withdraw.fragment

import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel

import unnamed.DelayedTask

internal class ReloadTaskOnClose(private val f: WithdrawFragment) : DelayedTask {
    override fun run() {
        // The cast throws unless mViewModel is a WithdrawViewModel; loads with "1".
        val viewModel = f.mViewModel as WithdrawViewModel
        viewModel.loadData("1")
    }
}
