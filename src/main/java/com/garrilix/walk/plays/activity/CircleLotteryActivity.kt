/*
 * Shows AnswerLotteryFragment as the single full-screen page of a FragmentHostActivity.
 */
package com.garrilix.walk.plays.activity

import com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment

/** The lottery wheel. */
class CircleLotteryActivity : FragmentHostActivity() {
    override fun createPage() = AnswerLotteryFragment()
}
