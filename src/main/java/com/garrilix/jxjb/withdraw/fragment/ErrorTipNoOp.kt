/*
 * Error-tip callback that takes an int code and does nothing with it.
 */
package com.garrilix.jxjb.withdraw.fragment

internal object ErrorTipNoOp : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // 无需处理
    }
}
