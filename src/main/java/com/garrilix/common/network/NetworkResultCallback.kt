package com.garrilix.common.network

/** Told of every failed request of an [ApiCallbacks]: "network" or "server", the code and the message. */
abstract class NetworkResultCallback {
    open fun onError(errorType: String?, code: String?, msg: String?) {}
}
