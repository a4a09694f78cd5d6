/*
 * Shows an opened envelope's amount. initView reads the result JSON from the arguments, stores the
 * amount and a success flag in the view model, fills the texts, and sets the activity result right
 * away, so the amount reaches the caller however the page is left.
 */
package com.garrilix.feed.chat_group.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.bean.ChatGroupResultBean
import com.garrilix.feed.databinding.FragmentChatGroupResultBinding
import com.garrilix.feed.viewmodel.ChatGroupResultViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.google.gson.Gson
import java.math.BigDecimal

/**
 * The page of an opened red envelope: the amount taken. Leaving it, by the back button or
 * otherwise, hands the amount back to the chat group as "chat_group_get_money".
 */
class ChatGroupResultFragment : BaseVmDbFragment<ChatGroupResultViewModel, FragmentChatGroupResultBinding>() {

    override fun layoutId(): Int = R.layout.fragment_chat_group_result

    override fun initView(savedInstanceState: Bundle?) {
        val result = arguments?.getString("chat_group_take_red_result")
            ?.let { Gson().fromJson(it, ChatGroupResultBean::class.java) }
        // A missing amount becomes 0.00. BigDecimal keeps the scale it is given, so "0.30" stays
        // "0.30", and toPlainString writes "1E+1" as 10.
        mViewModel.cashAmount = BigDecimal(result?.hongbao_money ?: "0.00").toPlainString()
        // False only when no result argument was passed.
        mViewModel.successFlag.value = result != null
        mDatabind.tvMoney.text = "${mViewModel.cashAmount}${StringLabels.getMoneyUnit()}"
        mDatabind.tvTip.text = "已存入余额，可直接${StringLabels.withdraw()}"
        mDatabind.tvBack.setOnClickListener { activity?.finish() }
        // Set at once rather than on exit, so leaving by the back key, tvBack or any other way
        // carries the amount.
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("chat_group_get_money", mViewModel.cashAmount))
    }
}
