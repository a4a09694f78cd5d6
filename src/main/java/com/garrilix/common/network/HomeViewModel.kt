package com.garrilix.common.network

/** A page whose default (error) view offers a reload. */
interface HomeViewModel {
    fun onReload() {}
}
