/*
 * Groups a QuestionsBean with IdiomCGInfoBean and LiveBean parts, two start/end integer pairs, a
 * record flag and the level video switch.
 */
package com.garrilix.common.bean.ccy

class QuestionIdiomBean {
    var questions: QuestionsBean? = null
    var cgInfo: IdiomCGInfoBean? = null
    var live: LiveBean? = null
    var withdraw_rate_start: Int = 0
    var withdraw_rate_end: Int = 0
    var level_rate_start: Int = 0
    var level_rate_end: Int = 0
    var isQuestion_red_record: Boolean = false

    /** 1: the level red packet needs a video. */
    var level_video_switch: Int = 0
}
