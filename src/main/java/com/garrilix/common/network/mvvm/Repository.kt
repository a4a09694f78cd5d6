package com.garrilix.common.network.mvvm

import com.garrilix.common.bean.RtaIsTargetBean

/** Asks the server whether this user is an RTA target. */
class Repository : BaseRepository() {
    interface RequestCallback<T> : BaseRepository.RequestCallback<T>

    fun requestRtaIsTarget(callback: RequestCallback<RtaIsTargetBean?>) {
        post("Index/rtaIsTarget", RtaIsTargetBean::class.java, null, callback)
    }
}
