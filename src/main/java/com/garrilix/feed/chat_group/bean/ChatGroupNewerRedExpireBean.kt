/*
 * Says only whether the newcomer envelope has expired; null until set.
 */
package com.garrilix.feed.chat_group.bean

class ChatGroupNewerRedExpireBean {
    var is_expire: Boolean? = null
}
