/*
 * Holds a list of random chat messages; null until set.
 */
package com.garrilix.feed.chat_group.bean

class ChatGroupRandomMessageBean {
    var list: List<ChatGroupMessageBean>? = null
}
