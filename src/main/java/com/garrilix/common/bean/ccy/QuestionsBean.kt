/*
 * One question: its id and number, the idiom as IdiomCharsBean entries, and the key-button
 * characters.
 */
package com.garrilix.common.bean.ccy

class QuestionsBean {
    var id: Int = 0
    var question_num: Int = 0
    var idiom: MutableList<IdiomCharsBean>? = null

    /** Characters of the key buttons; the first is the next answer. */
    var answer_str: List<String>? = null
}
