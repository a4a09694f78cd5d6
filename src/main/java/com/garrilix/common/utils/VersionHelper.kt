/*
 * Reads the version code through PackageInfoCompat, which covers the long version code, and
 * narrows it to Int, keeping only the low 32 bits.
 */
package com.garrilix.common.utils

import androidx.core.content.pm.PackageInfoCompat
import com.garrilix.common.app.AppConfig

object VersionHelper {
    /** The installed version code of this app, 0 when it cannot be read. */
    @JvmStatic
    fun getVersionCode(): Int = try {
        val ctx = AppConfig.appContext
        PackageInfoCompat.getLongVersionCode(ctx.packageManager.getPackageInfo(ctx.packageName, 0)).toInt()
    } catch (e: Exception) {
        0
    }
}
