/*
 * The user's own text row; it adds nothing, and only its class marks the row type.
 */
package com.garrilix.feed.chat_group.bean

class MessageRightTextBean : ChatGroupMessageBean()
