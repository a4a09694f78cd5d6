/*
 * Holds the login screen's input text, a label defaulting to "最高", and the result of a
 * target-withdraw request.
 */
package com.garrilix.jxjb.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LoginViewModel : BaseViewModel(){

    val inputText = MutableLiveData<String>("")
    val highestText = MutableLiveData<String>("最高")

    // LiveData 用于存储目标提现结果
    val withdrawResult = MutableLiveData<TargetWithdrawResultBean>()

    /**
     * The first callback stores the bean and the second stores null, so observers see either the
     * bean or null.
     */
    fun requestTargetWithdrawResult() {
        RequestManager.get(this)
            .execute(
                RequestManagerFailKT({
                    withdrawResult.value = it
                }, {
                    withdrawResult.value = null
                })

            )
    }
}
