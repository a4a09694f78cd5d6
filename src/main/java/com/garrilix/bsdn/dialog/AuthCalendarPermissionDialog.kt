/*
 * Centered popup that asks the user to go set up calendar access. The layout calls ClickHandler:
 * cancel only dismisses the popup, while confirm dismisses it and then runs the caller's setup
 * callback.
 */
package com.garrilix.bsdn.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.garrilix.bsdn.R
import com.garrilix.bsdn.databinding.DialogAuthCalendarPermissionBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 引导授权日历弹窗
 */
@SuppressLint("ViewConstructor")
class AuthCalendarPermissionDialog(
    mContext: Context,
    private val goSetupListener: () -> Unit
) : CenterPopupView(mContext) {

    private var binding: DialogAuthCalendarPermissionBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_auth_calendar_permission
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the view built from getImplLayoutId so that the layout's click expressions reach
        // this ClickHandler.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.clickHandler = ClickHandler()
    }

    inner class ClickHandler {
        fun onCancel() {
            dismiss()
        }

        fun onConfirm() {
            dismiss()
            // The callback runs after dismiss(), so the popup is already closing when the caller's
            // setup step starts.
            goSetupListener.invoke()
        }
    }

}
