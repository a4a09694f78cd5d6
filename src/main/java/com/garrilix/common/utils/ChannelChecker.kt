package com.garrilix.common.utils

import android.content.pm.PackageManager
import com.garrilix.common.app.AppConfig

/** The store channel this build was published to, read from the manifest meta-data "CHANNEL". */
object ChannelChecker {
    private val channel: String by lazy {
        try {
            val ctx = AppConfig.appContext
            ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("CHANNEL")?.toString()?.lowercase() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic fun isXiaomi() = channel == "xiaomi"
    @JvmStatic fun isHuawei() = channel == "huawei"
    @JvmStatic fun isOppo() = channel == "oppo"
    @JvmStatic fun isVivo() = channel == "vivo"
    @JvmStatic fun isZte() = channel == "zte"
    @JvmStatic fun isCoolApk() = channel == "coolapk"
    @JvmStatic fun isQihoo() = channel == "qihoo" || channel == "360"
}
