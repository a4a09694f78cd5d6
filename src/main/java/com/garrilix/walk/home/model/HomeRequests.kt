/*
 * Shared base of the home requests: send flattens a form and posts it, and two adapters turn
 * BaseRepository's callback into the page's DataCallback and RewardCallback.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.mvvm.BaseRepository
import unnamed.DataCallback
import unnamed.RewardCallback

/** Hands a request's outcome to a [DataCallback] under the request [type] that tells the results apart. */
@Suppress("UNCHECKED_CAST")
internal fun DataCallback<*>.typed(type: Int) = object : BaseRepository.RequestCallback<Any?> {
    // The cast is unchecked: whatever bean the request parsed is passed through, so a DataCallback
    // must handle each request type's bean itself.
    override fun onSuccess(data: Any?, code: Int, msg: String?) = (this@typed as DataCallback<Any?>).onDataResult(data, type)
    override fun onError(isNetError: Boolean, code: Int, msg: String?) = this@typed.onRequestError(msg, type)
}

/** Hands gold granted by the server, or the reason it was not, to a [RewardCallback]. */
internal fun RewardCallback.asGold() = object : BaseRepository.RequestCallback<GoldBean?> {
    override fun onSuccess(data: GoldBean?, code: Int, msg: String?) = onGoldReceived(data, msg)
    override fun onError(isNetError: Boolean, code: Int, msg: String?) = this@asGold.onError(msg ?: "")
}

/** Base of the home page's requests: posts forms to the app's server. */
open class HomeRequest : BaseRepository() {
    protected fun send(path: String, type: Class<*>, cb: RequestCallback<*>, vararg form: Pair<String, String?>) {
        // A null value is sent as an empty string, and with a repeated key the last pair wins; for
        // example ("uid" to null) becomes uid="".
        post(path, type, form.associate { it.first to (it.second ?: "") }, cb)
    }
}
