/*
 * Asks RequestManager for a random coin reward and publishes the outcome on two LiveData fields
 * that observers watch. A success posts the returned WithdrawCoinBean, and a failure posts true.
 * Neither field is cleared before a new request.
 */
package com.garrilix.answer.yudong

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tx.WithdrawCoinBean
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class YunDongCoinViewModel : BaseViewModel() {
    var coinLiveData = MutableLiveData<WithdrawCoinBean?>()
    var coinFailLiveData = MutableLiveData<Boolean?>()

    /**
     * type and changjing are passed through to the request unchanged; the success and failure
     * lambdas each write only their own LiveData.
     */
    fun requestRandomCoin(type: Int, changjing: String) {
        RequestManager.get(this)
            .requestRandomCoin(type, changjing, RequestManagerFailKT({
                coinLiveData.value = it
            }, { it: RequestFailModel ->
                coinFailLiveData.value = true
            }))
    }

}
