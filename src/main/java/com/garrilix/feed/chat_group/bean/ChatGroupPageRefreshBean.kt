/*
 * Holds the refreshed balance and the two withdraw tasks. ew_tx_task starts as an empty EwTxTask
 * rather than null, while hb_tx_task starts null.
 */
package com.garrilix.feed.chat_group.bean

/** Balance and withdraw progress of the chat group page. */
class ChatGroupPageRefreshBean {
    var user_money: String? = null
    var ew_tx_task: EwTxTask? = EwTxTask()
    var hb_tx_task: HbTxTask? = null

    /** Extra withdraw: videos to watch, and the draws left today. */
    class EwTxTask {
        var sy_dk_num: Int? = null
        var user_video_num: Int? = null
        var video_num: Int? = null

        /** 1: already withdrawn. */
        var has_de_tx: Int? = null
    }

    /** Envelope withdraw: groups in total and groups already taken. */
    class HbTxTask {
        var total_num: Int? = null
        var lq_num: Int? = null
    }
}
