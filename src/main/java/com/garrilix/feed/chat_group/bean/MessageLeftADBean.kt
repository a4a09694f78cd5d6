/*
 * An ad row; it adds no fields, and only its class marks the row type.
 */
package com.garrilix.feed.chat_group.bean

class MessageLeftADBean : ChatGroupMessageBean()
