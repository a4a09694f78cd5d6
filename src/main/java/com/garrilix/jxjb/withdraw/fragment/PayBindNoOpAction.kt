/*
 * Callback for the pay-bind step that takes no action when invoked.
 */
package com.garrilix.jxjb.withdraw.fragment

internal object PayBindNoOpAction : Function0<Unit> {
    override fun invoke() {
        // 无需处理
    }
}
