/*
 * Holds one answer's result: start and end values for the withdraw and level rates, plus flags.
 */
package com.garrilix.common.bean.ccy

class AnswerResultBean {
    var isFinishCg: Boolean = false
    var withdraw_rate_start: Int = 0
    var withdraw_rate_end: Int = 0
    var level_rate_start: Int = 0
    var level_rate_end: Int = 0
    var isQuestion_red_record: Boolean = false
    var level_video_switch: Int = 0
}
