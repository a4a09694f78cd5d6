/*
 * Loads the challenge home and exposes only its in-progress block for the header.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.xyjb.AnswerWinHomeBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The thousand-yuan challenge's progress shown above its puzzle: levels passed and time left. */
class AnswerQYViewModel : BaseViewModel() {
    val challenge = MutableLiveData<AnswerWinHomeBean.CgingInfo?>()

    private val requests = AnswerRequests.get(this)

    fun loadProgress() {
        // Failures are ignored; a null response posts null, which the header shows as 0 passed.
        requests.winHome(RequestManagerFailKT({ challenge.value = it?.cgingInfo }, {}))
    }
}
