/*
 * Shows a single permission-hint dialog at a time and, on confirmation, opens this app's system
 * details settings screen. The one popup reference is shared object state: each new show dismisses
 * the previous popup, and dismissCurrentPopup closes whichever popup was stored last.
 */
package com.garrilix.permission.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.garrilix.permission.dialog.PermissionHintDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

object PermissionUtils {

    /**
     * Most recently shown popup, or null before the first show.
     */
    private var currentPopup: BasePopupView? = null

    fun dismissCurrentPopup() {
        if (currentPopup?.isShow() == true) {
            currentPopup?.dismiss()
        }
    }

    /**
     * 显示权限提示弹窗，确认后跳转到应用详情设置页
     *
     * @param tip
     */
    fun showPermissionTipDialog(mActivity: Activity, mFragment: Fragment?, layoutId: Int?, tip: String) {
        // With no layout id, nothing is shown and the previous popup stays as it is.
        layoutId ?: return

        if (currentPopup?.isShow() == true) {
            currentPopup?.dismiss()
        }

        val popupView = PermissionHintDialog(mActivity, tip, {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI makes the settings screen open on this app, not on a list of apps.
            intent.data = Uri.fromParts("package", mActivity.packageName, null)
            // When a fragment is given, it launches the screen and receives the result; both
            // branches use the same request code.
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, 512)
            } else {
                mActivity.startActivityForResult(intent, 512)
            }
        }, layoutId)
        XPopup.Builder(mActivity).asCustom(popupView)
        popupView.show()
        // Stored only after showing, so the next call or dismissCurrentPopup can close it.
        currentPopup = popupView
    }


}
