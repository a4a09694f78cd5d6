package com.garrilix.common.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {
    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
