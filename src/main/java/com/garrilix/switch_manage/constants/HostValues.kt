/*
 * Reads the string field test_online from a class loaded by name through reflection, computed
 * lazily on first access and then cached. Failures are caught and logged, and the value is always
 * logged.
 */
package com.garrilix.switch_manage.constants

import unnamed.DebugLog

object HostValues {

    // 当前软件 渠道 渠道测试线上
    val current_channel_num by lazy {
        // Keeps its initial value if any reflective step throws.
        var result = ""
        runCatching {
            val clazz = Class.forName("com.garrilix.auto.\u068c${'$'}\u037d")
            val field = clazz.getDeclaredField("test_online")
            val s = clazz.getDeclaredConstructor().newInstance()

            field.apply {
                // Allows reading the field even when it is private.
                isAccessible = true
                result = get(s) as String
            }
        }.onFailure {
            it.printStackTrace()
            DebugLog.instance.debug("", "curChannelNum error=${it.cause} ${it.localizedMessage} ${it.message}")
        }

        DebugLog.instance.debug("", "curChannelNum=$result")
        result
    }

}
