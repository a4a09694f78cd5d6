/*
 * Shows fragment_log_out and drives account deletion through two dialogs and one request. The
 * apply button opens LogOutTipsDialog, and its confirm sends cancelAccount through RequestManager
 * tied to the view model. On success, LogOutSuccessDialog is shown, and its confirm calls
 * finishAffinity on the activity.
 */
package com.common.setting.ui.destroy

import android.os.Bundle
import android.view.View
import com.common.setting.R
import com.common.setting.databinding.FragmentLogOutBinding
import com.common.setting.ui.viewmodel.LogOutViewModel
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.AppConfig
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.jxcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.jxcd.ui.dialog.LogOutTipsDialog
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.UserManager

/**
 * The account deletion page (注销账号), opened from the tool web page: 申请注销 asks for confirmation,
 * the server deletes the account, the user is signed out and, once told, the app closes.
 */
class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>() {
    override fun layoutId(): Int = R.layout.fragment_log_out

    override fun initView(savedInstanceState: Bundle?) {
        // FragmentLogOutBinding exposes no view fields, so the button is looked up by id on the
        // binding root.
        mDatabind.root.findViewById<View>(R.id.log_out_apply).setOnClickListener {
            LogOutTipsDialog(mActivity).apply { setOnConfirmListener { cancelAccount() } }.show()
        }
    }

    private fun cancelAccount() {
        RequestManager.get(mViewModel).cancelAccount(object : BaseRepository.RequestCallback<BaseRequestModel> {
            override fun onSuccess(data: BaseRequestModel?, code: Int, msg: String?) {
                // Credentials are cleared before the isFragmentDestroyed check, so the sign-out
                // holds even if the page is gone when the reply arrives.
                AppConfig.uid = ""
                UserManager.setToken("")
                if (isFragmentDestroyed()) return
                LogOutSuccessDialog(mActivity).apply { setOnConfirmListener { mActivity.finishAffinity() } }.show()
            }

            override fun onError(isNetError: Boolean, code: Int, msg: String?) {
                // A null server message falls back to a fixed text.
                ToastHelper.show(msg ?: "注销失败，请稍后再试")
            }
        })
    }
}
