package com.garrilix.common.utils

import android.content.Context

object AppVersionUtils {
    @JvmStatic
    fun getVersionName(context: Context?): String {
        val ctx = context ?: return ""
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
