/*
 * One key's character plus flags for its state; every flag starts false except isKeyEnable, so a
 * new key is shown and can be tapped.
 */
package com.garrilix.common.bean.ccy

/** One character button under the idiom grid. */
class AnswerKeyBean(var text: String) {
    var isHide: Boolean = false
    var isComplete: Boolean = false
    var isKeyEnable: Boolean = true
    var isAutoClick: Boolean = false
    var isShowGuide: Boolean = false

    /** The key adapter reads the character under this name. */
    val answer_str: String get() = text
}
