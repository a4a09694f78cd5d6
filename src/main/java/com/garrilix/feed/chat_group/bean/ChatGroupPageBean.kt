/*
 * Holds one page of the chat group: counters, timings in seconds, the messages, and two fields the
 * client fills in to say how the page is merged. Every field is nullable, so each reader needs a
 * default.
 */
package com.garrilix.feed.chat_group.bean

class ChatGroupPageBean {
    var people_num: Int? = null
    var user_money: String? = null
    var sy_dk_num: Int? = null
    var user_video_num: Int? = null
    var video_num: Int? = null
    var has_de_tx: Int? = null
    /**
     * Reuses the HbTxTask type of ChatGroupPageRefreshBean, so both responses fill the same shape.
     */
    var hb_tx_task: ChatGroupPageRefreshBean.HbTxTask? = null
    var list: List<ChatGroupMessageBean>? = null

    /** No envelope left today. */
    var finish: Boolean? = null

    /** 1: show the interstitial on the first entry of the day. */
    var cpad_switch_mrscjrhbqym: Int? = null

    /** Returns from the result page between two interstitials; 0 none. */
    var cpad_switch_reward_run_view: Int? = null

    /** Seconds between random messages. */
    var ad_msg_rate: Int? = null

    /** Messages between two feed ads. */
    var appear_ad_msg_num: Int? = null

    /** Seconds after a touch before the list scrolls by itself again. */
    var static_oper_time: Int? = null

    /** Set by the client: 1 first page, 2 pulled page. */
    var pageActionType: Int? = null

    /** Set by the client: 1 inserts the pulled page at the top. */
    var pullMoreAddPosition: Int? = null
}
