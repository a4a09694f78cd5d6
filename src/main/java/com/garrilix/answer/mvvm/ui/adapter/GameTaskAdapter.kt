/*
 * Binds task entries to rows through data binding. The bound item fills most fields from the
 * layout. convert itself builds the reward line and styles the status button from status, then
 * calls executePendingBindings so the row is complete before it is drawn.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemGameTaskBinding
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.utils.StringLabels

class GameTaskAdapter : BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseDataBindingHolder<ItemGameTaskBinding>>(
    R.layout.item_game_task
) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemGameTaskBinding>, item: GameTaskBean.Result.TaskItemBean) {
        holder.dataBinding ?: return
        holder.dataBinding?.item = item
        // The reward line is built as HTML so that only the gold amount is shown in red, between
        // the reward label and the money unit.
        holder.dataBinding?.tvGold?.text = Html.fromHtml(
            "最高${StringLabels.getRewardLabel()}<font color='#F23229'>${item.gold}</font>${StringLabels.getMoneyUnit()}"
        )
        holder.dataBinding?.btnStatus?.text = item.status_name
        // Statuses 0 and 1 keep the button clickable with blue or green styling, and 2 disables it
        // in grey. Any other value changes nothing here, so a reused holder keeps the button
        // styling of the item it showed before.
        when (item.status) {
            0 -> {
                with(holder.dataBinding?.btnStatus!!) {
                    isEnabled = true
                    setStrokeColor(context.getColor(R.color.color_1371C2))
                    setBackgroundResource(R.drawable.btn_blue_small)
                }
            }

            1 -> {
                with(holder.dataBinding?.btnStatus!!) {
                    isEnabled = true
                    setStrokeColor(context.getColor(R.color.color_2F9B2A))
                    setBackgroundResource(R.drawable.btn_green_small)
                }
            }

            2 -> {
                with(holder.dataBinding?.btnStatus!!) {
                    isEnabled = false
                    setStrokeColor(context.getColor(R.color.color_A2A2A2))
                    setBackgroundResource(R.drawable.btn_gray_small)
                }
            }
        }
        holder.dataBinding?.executePendingBindings()
    }
}
