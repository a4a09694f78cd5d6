package com.garrilix.common.network.mvvm

import com.garrilix.common.bean.BaseRequestModel

/** Reports an app event with up to four parameters to the server. */
class EventReporter : BaseRepository() {
    interface RequestCallback<T> : BaseRepository.RequestCallback<T>

    fun send(
        event_id: String, param1: String?, param2: String?, param3: String?, param4: String?,
        callback: RequestCallback<BaseRequestModel>
    ) {
        val form = mapOf("event_id" to event_id, "param1" to (param1 ?: ""), "param2" to (param2 ?: ""),
            "param3" to (param3 ?: ""), "param4" to (param4 ?: ""))
        post("Report/event", BaseRequestModel::class.java, form, callback)
    }

    fun destroy() = cancelAll()
}
