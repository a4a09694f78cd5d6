package com.garrilix.walk.home.fragment

import android.animation.Animator
import com.garrilix.walk.dialog.QueueDialogFragment

class NewHomeStepAnimatorListener(
    private val dialog: QueueDialogFragment,
    private val fragment: NewHomeStepFragment
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        dialog.dismissDialog(true)
        // Each link of the chain is null-checked, so a missing presenter, view, user info or data
        // skips the unlock without throwing.
        fragment.homePresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockGoldText = false
        fragment.homePresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockMoneyText = false
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.dismissDialog(true)
        fragment.homePresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockGoldText = false
        fragment.homePresenter?.getStepView()?.getCurrentUserInfo()?.data?.lockMoneyText = false
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
