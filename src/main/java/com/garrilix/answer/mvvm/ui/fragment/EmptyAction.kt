/*
 * Shared singleton callback whose invoke does nothing, for places that require an action.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.ActionCallback2

/**
 * 空的动作
 */
object EmptyAction : ActionCallback2<Unit> {
    public override fun invoke() {
        // 空实现
    }
}
