/*
 * Fills each withdraw task row with its amount and a status button. BaseQuickAdapter calls convert
 * per row, and the button label and enabled state both come from withdraw_status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.utils.MoneyFormatUtils

/** The wallet's level withdraw tasks; the button says what the task's status allows (1 answer more, 2 withdraw, 3 done). */
class WithdrawTaskAdapter :
    BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseViewHolder>(R.layout.item_answer_withdraw_task) {

    override fun convert(holder: BaseViewHolder, item: AnswerWithdrawBean.Result.Rule_list) {
        holder.setText(R.id.tv_task_money, MoneyFormatUtils.format(item.money.toDouble()) + "元")
        holder.setText(
            R.id.stv_status_btn, when (item.withdraw_status) {
                1 -> "去闯关"
                2 -> "立即提现"
                3 -> "已提现"
                else -> "未达成"
            }
        )
        // Only statuses 1 and 2 leave the button enabled. Done (3) and unknown statuses disable
        // it, so status 0 shows 未达成 and cannot be pressed.
        holder.setEnabled(R.id.stv_status_btn, item.withdraw_status == 1 || item.withdraw_status == 2)
    }
}
