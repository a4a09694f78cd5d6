/*
 * Holds the next envelope messages and whether today's envelopes have run out.
 */
package com.garrilix.feed.chat_group.bean

class ChatGroupGetNextRedBean {
    /** No envelope left today. */
    var finish: Boolean? = null
    var list: List<ChatGroupMessageBean>? = null
}
