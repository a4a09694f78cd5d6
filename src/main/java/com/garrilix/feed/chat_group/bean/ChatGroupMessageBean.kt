/*
 * Every field is nullable, so a missing value stays null, and readers have to pick the row type
 * and envelope state with a default in hand.
 */
package com.garrilix.feed.chat_group.bean

/**
 * One chat message as the server sends it. [type]: 1 red envelope, 2 text from others, 3 own
 * text, 4 ad. The list turns it into the matching Message*Bean row through Gson, so it carries the
 * fields of every row type.
 */
open class ChatGroupMessageBean {
    /**
     * Values outside 1 to 4, or null, match none of the row types listed above.
     */
    var type: Int? = null
    var group_type: Int? = null
    var name: String? = null
    var touxiang: String? = null
    var msg: String? = null

    var hongbao_id: String? = null

    /** 1 normal, 2 small, 3 and 4 newcomer envelope. */
    var hb_type: Int? = null

    /** 1 openable, 2 taken, 3 expired, 4 invalid, 5 all taken. */
    var hb_status: Int? = null

    /** 1: a type-2 envelope needs a short ad first. */
    var ad_status: Int? = null

    /** Seconds left before the envelope expires. */
    var expire: Int? = null
}
