/*
 * Holds a list of chat group messages; the list is null until set.
 */
package com.garrilix.feed.chat_group.bean

class ChatGroupMessageBackBean {
    var list: List<ChatGroupMessageBean>? = null
}
