/*
 * A stateless no-op object that serves as the RTA dialog callback.
 */
package com.garrilix.walk.home.fragment

/**
 * RTA 弹窗空回调。
 */
internal object RtaNoopAction : () -> Unit {
    override fun invoke() {}
}
