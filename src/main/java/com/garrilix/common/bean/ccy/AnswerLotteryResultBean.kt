/*
 * jp_data starts as an empty JpData, so its fields can be read without a null check.
 */
package com.garrilix.common.bean.ccy

/** Result of a wheel draw; [jp_pos] is the prize slot the wheel stops on. */
class AnswerLotteryResultBean {
    var jp_pos: Int = 0
    var jp_str: String = ""
    var is_double: Int = 0
    var energy: Int = 0
    var jp_data: JpData = JpData()

    class JpData {
        var gold: String = ""
        var user_money: String = ""
        var withdraw_tips: String = ""

        /** Seconds of the party-time prize. */
        var continued_time: Int = 0
    }
}
