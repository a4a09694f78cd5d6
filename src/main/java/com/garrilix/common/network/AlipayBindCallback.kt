package com.garrilix.common.network

/** Told to reload the wallet once an Alipay account was bound. */
interface AlipayBindCallback {
    fun onWalletRefresh()
}
