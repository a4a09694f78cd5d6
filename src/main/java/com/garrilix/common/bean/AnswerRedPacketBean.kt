/*
 * Every field defaults to null or 0, so any of them may be missing; JinDu is a nested part with
 * two strings and an int.
 */
package com.garrilix.common.bean

/** 答题红包弹窗数据 */
class AnswerRedPacketBean(
    var hight: String? = null,
    var text_one: String? = null,
    var text_two: String? = null,
    var text_three: String? = null,
    var continue_cp_num: Int? = 0,
    var jin_du: JinDu? = null
) {
    class JinDu(
        var str1: String? = null,
        var start: String? = null,
        var end: Int? = 0
    )
}
