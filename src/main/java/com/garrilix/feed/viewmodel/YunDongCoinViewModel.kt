/*
 * Asks the server for a random coin reward and reports back through two LiveData fields: coinBean
 * gets the reward on success, and failed is set to true on failure.
 */
package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class YunDongCoinViewModel : BaseViewModel() {

    /**
     * The setter is private, so only this class can replace the LiveData objects; observers can
     * only read them.
     */
    var coinBean = MutableLiveData<WithdrawCoinBean>()
        private set
    var failed = MutableLiveData<Boolean>()
        private set

    fun requestRandomCoin(countdownId: Int, changjing: String) {
        RequestManager.get(this).requestRandomCoin(countdownId, changjing,
            RequestManagerFailKT<WithdrawCoinBean>({
                coinBean.value = it
            }, {
                failed.value = true
            })
        )
    }

}
