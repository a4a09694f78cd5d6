package com.common.setting.ui.destroy

import android.os.Bundle
import com.common.setting.R
import com.common.setting.databinding.FragmentLogOutBinding
import com.common.setting.ui.viewmodel.LogOutViewModel
import com.garrilix.mvvm.base.BaseDbFragment

/** The account deletion page (注销账号), opened from the tool web page. */
class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>() {
    override fun layoutId(): Int = R.layout.fragment_log_out

    override fun initView(savedInstanceState: Bundle?) {}
}
