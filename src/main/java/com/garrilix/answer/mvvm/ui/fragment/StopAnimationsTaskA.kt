/*
 * Delayed task that, when run, calls stopAllAnimations on the given home fragment.
 */
package com.garrilix.answer.mvvm.ui.fragment

import unnamed.DelayedTask

/**
 * 停止动画任务
 */
class StopAnimationsTaskA(private val fragment:AnswerHomeFragment) :
    DelayedTask {
    public override fun run() {
        fragment.stopAllAnimations()
    }
}
