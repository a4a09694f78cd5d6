package com.garrilix.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.app.AppConfig
import com.garrilix.common.helper.ToastHelper

/**
 * 市场工具类
 *
 */
object MarketUtils {
    /**
     * Returns {store package, activity class} for the first channel check that matches, in the
     * order written, or null when none match. Only element 0 is read by jumpToMarket.
     */
    private fun getMarketInfo(): Array<String?>? {
        val info = arrayOfNulls<String>(2)
        if (ChannelChecker.isXiaomi()) {
            info[0] = "com.xiaomi.market"
            info[1] = "com.xiaomi.market.ui.AppDetailActivity"
        } else if (ChannelChecker.isHuawei()) {
            info[0] = "com.huawei.appmarket"
            info[1] = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity"
        } else if (ChannelChecker.isOppo()) {
            info[0] = "com.oppo.market"
            info[1] = "a.a.a.aoz"
        } else if (ChannelChecker.isVivo()) {
            info[0] = "com.bbk.appstore"
            info[1] = "com.bbk.appstore.ui.AppStoreTabActivity"
        } else if (ChannelChecker.isZte()) {
            info[0] = "zte.com.market"
            info[1] = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity"
        } else if (ChannelChecker.isCoolApk()) {
            info[0] = "com.coolapk.market"
            info[1] = "com.coolapk.market.activity.AppViewActivity"
        } else if (ChannelChecker.isQihoo()) {
            info[0] = "com.qihoo.appstore"
            info[1] = "com.qihoo.appstore.distribute.SearchDistributionActivity"
        }
        return if (TextUtils.isEmpty(info[0])) null else info
    }

    @JvmStatic
    fun jumpToMarket(context: Context, appPkg: String, marketUrl: String?) {
        try {

            // context is used only for the browser fallback; the store activity itself starts from
            // AppConfig.getApp().
            if (TextUtils.isEmpty(appPkg)) {
                ToastHelper.showToast("包名不能为空")
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
            val builder = StringBuilder("market://details?id=")
            builder.append(appPkg)
            val url = Uri.parse(builder.toString())
            intent.data = url
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val marketInfo = getMarketInfo()
            if (marketInfo != null) {
                intent.setPackage(marketInfo[0])
            }
            AppConfig.getApp().startActivity(intent)
        } catch (e: Exception) {
            Log.d("MarketUtils", "jump fail reason:" + e.localizedMessage)
            e.printStackTrace()
            if (ChannelChecker.isOppo()) {
                val sb = StringBuilder("market://details?id=")
                sb.append(appPkg)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // An exception thrown by this retry is not caught and leaves jumpToMarket.
                intent.setPackage("com.heytap.market")
                AppConfig.getApp().startActivity(intent)
            } else {
                // A null marketUrl is passed on as an empty string.
                AppLaunchUtil.openUrlInBrowser(context, marketUrl ?: "")
            }
        }
    }
}
