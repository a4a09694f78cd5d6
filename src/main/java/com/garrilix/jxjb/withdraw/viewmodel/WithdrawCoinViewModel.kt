/*
 * Asks the server for the random gold of one countdown and hands each grant to observers through a
 * single LiveData; an error shows the server's message as a toast and leaves the LiveData as it
 * was.
 */
package com.garrilix.jxjb.withdraw.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetCallback
import com.garrilix.common.network.RequestManager

/** The random gold of a countdown (its id) in a scene; the granted gold arrives on [getCoinLiveData]. */
class WithdrawCoinViewModel : ViewModel() {
    private val coinLiveData = MutableLiveData<WithdrawCoinBean>()

    fun getCoinLiveData(): LiveData<WithdrawCoinBean> = coinLiveData

    fun loadWithdrawCoins(countdownId: String, changjing: String) {
        // An id that is not an integer is sent as 0: "12" goes as 12, "12a" as 0.
        RequestManager.get(this).requestRandomCoin(countdownId.toIntOrNull() ?: 0, changjing, object : NetCallback<WithdrawCoinBean> {
            override fun onSuccess(data: WithdrawCoinBean?, code: Int, msg: String?) {
                // A null body posts nothing.
                data?.let { coinLiveData.value = it }
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) = ToastHelper.show(msg)
        })
    }
}
