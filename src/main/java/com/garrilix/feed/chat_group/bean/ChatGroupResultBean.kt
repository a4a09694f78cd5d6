/*
 * Holds the opened envelope's amount as text, its group and newcomer flag.
 */
package com.garrilix.feed.chat_group.bean

class ChatGroupResultBean {
    var hongbao_money: String? = null

    /** Small envelopes taken so far, counted for the interstitial. */
    var xehb_num: String? = null
    var group_type: Int? = null
    var is_newer_red: Boolean? = null
}
