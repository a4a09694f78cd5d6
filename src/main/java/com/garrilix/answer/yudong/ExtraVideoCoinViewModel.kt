/*
 * A view model that holds private nullable LiveData slots for a video success and a video failure,
 * and has no methods of its own.
 */
package com.garrilix.answer.yudong

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class ExtraVideoCoinViewModel : BaseViewModel() {
    private val videoSuccess = MutableLiveData<VideoSuccess?>()
    private val videoFail = MutableLiveData<VideoFail?>()

}
