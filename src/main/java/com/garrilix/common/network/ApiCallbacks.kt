package com.garrilix.common.network

import com.garrilix.common.network.mvvm.BaseRepository

/**
 * Requests of the music list, ad reports and withdraw service contacts. Besides each request's own
 * callback, the listeners set by [setCallback] and [setResultCallback] hear of every outcome.
 */
open class ApiCallbacks : BaseRepository() {
    interface ResultCallback<T> : BaseRepository.RequestCallback<T>

    private var listener: ResultCallback<Any?>? = null
    private var errorListener: NetworkResultCallback? = null

    @Suppress("UNCHECKED_CAST")
    fun setCallback(callback: ResultCallback<*>?) {
        listener = callback as ResultCallback<Any?>?
    }

    fun setResultCallback(callback: NetworkResultCallback?) {
        errorListener = callback
    }

    fun requestMusicList(callback: ResultCallback<*>) = send("Music/list", callback)

    fun postReport(
        userId: String?, slotId: String, adnName: String, adType: String, adEvent: String,
        reserve: String, scene: String, requestId: String, callback: ResultCallback<*>, ecpm: String
    ) = send(
        "Report/ad", callback, "user_id" to (userId ?: ""), "slot_id" to slotId, "adn_name" to adnName,
        "ad_type" to adType, "ad_event" to adEvent, "reserve" to reserve, "scene" to scene,
        "request_id" to requestId, "ecpm" to ecpm
    )

    /** Records that the user turned to customer service about a withdraw. */
    fun request(callback: ResultCallback<*>) = send("Withdraw/contactService", callback)

    @Suppress("UNCHECKED_CAST")
    private fun send(path: String, callback: ResultCallback<*>, vararg form: Pair<String, String>) {
        val cb = callback as ResultCallback<Any?>
        post(path, dataType(callback, ResultCallback::class.java), mapOf(*form), object : ResultCallback<Any?> {
            override fun onSuccess(data: Any?, code: Int, msg: String?) {
                cb.onSuccess(data, code, msg)
                listener?.onSuccess(data, code, msg)
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) {
                cb.onError(isNetError, code, msg)
                listener?.onError(isNetError, code, msg)
                errorListener?.onError(if (isNetError) "network" else "server", code.toString(), msg)
            }
        })
    }
}
