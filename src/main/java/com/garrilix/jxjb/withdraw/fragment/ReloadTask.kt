/*
 * Delayed task that reloads withdraw data through the fragment's view model.
 */
package com.garrilix.jxjb.withdraw.fragment

import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel

import unnamed.DelayedTask

internal class ReloadTask(private val f: WithdrawFragment) : DelayedTask {
    override fun run() {
        // The cast throws unless mViewModel is a WithdrawViewModel.
        val viewModel = f.mViewModel as WithdrawViewModel
        viewModel.loadData("1")
    }
}
