package com.garrilix.common.network.mvvm

/** Holds the request callback of the view-model requests. */
object MvvmRequestManager {
    abstract class RequestCallback<T> : BaseRepository.RequestCallback<T>
}
