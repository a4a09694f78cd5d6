/*
 * is_not_skip_ad stays null when it is not set, which counts as neither true nor false.
 */
package com.garrilix.common.bean.ccy

class AnswerLotteryPageBean {
    /** Draws left today. */
    var cj_surplus_count: Int = 0

    /** Seconds until the next draw. */
    var cd_time: Int = 0

    /** true: the draw shows an interstitial instead of a reward video. */
    var is_not_skip_ad: Boolean? = null
}
