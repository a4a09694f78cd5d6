/*
 * Adapts a ResultCallback to the RequestCallback of BaseRepository. On error, the message (null
 * becomes empty) and the code go to onFailure, and isNetError is dropped. For example,
 * asRequest(1) reports every success with code 1.
 */
package unnamed

import com.garrilix.common.network.mvvm.BaseRepository

/** Passes a request's outcome on to a [ResultCallback]; [successCode], if given, replaces the server's code. */
internal fun <T> ResultCallback<in T>.asRequest(successCode: Int? = null) = object : BaseRepository.RequestCallback<T> {
    override fun onSuccess(data: T?, code: Int, msg: String?) = this@asRequest.onSuccess(data, successCode ?: code)

    override fun onError(isNetError: Boolean, code: Int, msg: String?) = this@asRequest.onFailure(msg ?: "", code)
}
