/*
 * Helpers that work through AppConfig.appContext to start or probe other installed apps, choose
 * the start-page loading text from a stored flag, and open a URL through a browser chooser. Empty
 * input returns early, with a toast where the user is told. Exceptions from starting activities
 * are caught and printed, not rethrown.
 */
package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.garrilix.common.R
import com.garrilix.common.app.AppConfig
import com.garrilix.common.helper.ToastHelper
import unnamed.KvStore

object AppLaunchUtil {
    init {
        javaClass.simpleName
    }

    @JvmStatic
    fun launchAppWithId(appPkg: String, appId: Int) {
        try {
            // The launch intent is null when the package has no launcher activity, so the extra is
            // only attached when one exists.
            val launchIntent = AppConfig.appContext.packageManager.getLaunchIntentForPackage(appPkg)
            // The launched app can read the id from its extras under the key "appId".
            launchIntent?.putExtras(bundleOf("appId" to appId))
            AppConfig.appContext.startActivity(launchIntent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    @JvmStatic
    fun getPageLoadingText(context: Context, progress: Int): String {
        // Both strings format progress into their placeholder, so progress 40 yields the chosen
        // text with 40 filled in.
        return if (isToMainActivityEnabled()) {
            context.getString(R.string.tool_start_page_loading_text, progress)
        } else {
            context.getString(R.string.feed_start_page_loading_text, progress)
        }
    }

    //跳转到主页
    @JvmStatic
    fun isToMainActivityEnabled(): Boolean {
        // When the key is absent the default 1 applies, so the main-activity path counts as
        // enabled unless another int is stored.
        return KvStore.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1
    }

    @SuppressLint("WrongConstant")
    @JvmStatic
    fun isPackageInstalled(packageName: String?): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        val pm = AppConfig.appContext.packageManager
        val i = Intent().setPackage(packageName)
        // The intent is limited to the package, so any activity it resolves to must belong to that
        // package.
        val ris = pm.queryIntentActivities(i, PackageManager.GET_INTENT_FILTERS)
        // The package counts as installed when at least one of its activities is found.
        return ris.size >= 1
    }

    /**
     * 跳转第三方浏览器下载
     */
    @JvmStatic
    fun openUrlInBrowser(context: Context, url: String) {
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showToast("下载链接为空！")
            return
        }
        val intent = Intent()
        val content_url = Uri.parse(url)
        intent.setAction("android.intent.action.VIEW")
        intent.setData(content_url)
        intent.addCategory("android.intent.category.BROWSABLE")
        // NEW_TASK lets the activity start even when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // With no handler for the VIEW/BROWSABLE intent, the user gets a toast instead of an
            // exception from startActivity.
            if (intent.resolveActivity(context.packageManager) != null) {
                val intentChooser = Intent.createChooser(intent, "请选择浏览器下载")
                context.startActivity(intentChooser)
            } else {
                ToastHelper.showToast("本机没有安装浏览器")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
