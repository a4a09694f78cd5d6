/*
 * Fills each progress row of the extra withdraw list from a WithdrawExtraProgressBean, which
 * BaseQuickAdapter passes to convert for each position.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.WithdrawExtraProgressBean

/** The extra withdraw's video steps: their text and state (0 to do, 1 under way, 2 done). */
class WithdrawExtraItemAdapter :
    BaseQuickAdapter<WithdrawExtraProgressBean, BaseViewHolder>(R.layout.item_withdraw_extra_progress) {

    override fun convert(holder: BaseViewHolder, item: WithdrawExtraProgressBean) {
        holder.setText(R.id.tv_progress_text, item.text)
        // 2 and 1 get their own labels, and any other value, not only 0, shows the not-done text.
        holder.setText(
            R.id.tv_progress_state, when (item.status) {
                2 -> "已完成"
                1 -> "进行中"
                else -> "未完成"
            }
        )
    }
}
