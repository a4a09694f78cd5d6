/*
 * Loads the home page through NewHomeStepModel.parse and reports under the caller's request type,
 * which also goes out as the type field. A running flag gates the requests: stop clears it and
 * cancels pending calls, start sets it again, and saveState stores it in a Bundle.
 */
package com.garrilix.walk.home.model

import android.os.Bundle
import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.google.gson.JsonObject
import unnamed.DataCallback

/** The home page for the classic step view: the same blocks, the header read as [HomeMainUserInfo]. */
class SpeedPresenter(private val callback: DataCallback<*>) : HomeRequest() {
    private var running = true

    fun loadPage(uid: String, requestType: Int) {
        // While stopped, a load is dropped silently and the callback hears nothing.
        if (!running) return
        val out = callback.typed(requestType)
        send("Walk/home", JsonObject::class.java, object : RequestCallback<JsonObject?> {
            override fun onSuccess(data: JsonObject?, code: Int, msg: String?) =
                out.onSuccess(NewHomeStepModel.parse(data, HomeMainUserInfo::class.java), code, msg)

            override fun onError(isNetError: Boolean, code: Int, msg: String?) = out.onError(isNetError, code, msg)
        }, "uid" to uid, "type" to requestType.toString())
    }

    fun saveState(outState: Bundle) = outState.putBoolean("speed_running", running)

    fun start() {
        running = true
    }

    fun stop() {
        running = false
        cancelAll()
    }
}
