/*
 * Wraps the chat messages of a feed response; the list is null until set.
 */
package com.garrilix.feed.chat_group.bean

class ChatGroupFeedMessageBean {
    var list: List<ChatGroupMessageBean>? = null
}
