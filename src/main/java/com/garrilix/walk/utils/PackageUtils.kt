/*
 * Checks whether an app is installed and opens a link inside one named app. openWithPackage
 * returns false for a null context or url, or when starting the activity throws.
 */
package com.garrilix.walk.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garrilix.common.utils.AppUtils

object PackageUtils {
    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?) = AppUtils.isInstalled(context, packageName)

    /** Opens [url] (a deep link) in the app [packageName]; false when that fails. */
    @JvmStatic
    fun openWithPackage(context: Context?, packageName: String, url: String?): Boolean {
        val ctx = context ?: return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: return false)).setPackage(packageName)
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return runCatching { ctx.startActivity(intent) }.isSuccess
    }
}
