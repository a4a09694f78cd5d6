/*
 * Binds each withdraw-amount row, with two layouts. "random" rows show jine_text at 20sp with the
 * unit hidden. Other rows show money at 24sp with the unit shown. Both branches set size, text and
 * visibility every time, so a recycled holder keeps nothing from an earlier row.
 */
package com.garrilix.jxjb.withdraw.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R

/**
 * 提现金额列表适配器
 */
class WithdrawItemAdapter : BaseQuickAdapter<WithdrawNoteRuleBean, BaseViewHolder>(R.layout.item_withdraw) {

    override fun convert(holder: BaseViewHolder, item: WithdrawNoteRuleBean) {
        // 获取各控件
        val bgView = holder.getView<View>(R.id.item_bg_view)
        val moneyTv = holder.getView<TextView>(R.id.item_money_tv)
        val bottomFlagTv = holder.getView<TextView>(R.id.bottom_flag_tv)
        val unitTv = holder.getView<TextView>(R.id.item_unit_tv)
        unitTv.setText(StringLabels.getText32())
        // Exact match on "random"; any other type, null included, gets the fixed-amount layout.
        val isRandomType = item.type == "random"
        val hasQueueInfo = !item.gq_text.isNullOrEmpty()
        // 动态设置背景
        val isRandomWithQueue = isRandomType && hasQueueInfo && item.isSelect

        holder.setBackgroundResource(
            R.id.item_bg_view,
            if (isRandomWithQueue) R.drawable.withdraw_item_random_bg_selector
            else R.drawable.withdraw_item_bg_selector
        )

        // 底部标记可见性
        bottomFlagTv.visibility = if (isRandomWithQueue) View.VISIBLE else View.GONE

        // 随机类型布局调整
        if (isRandomType) {
            // The random amount text is never drawn as selected; only the fixed branch ties it to
            // isSelect.
            moneyTv.setTextSize(20f)
            moneyTv.setSelected(false)
            // 隐藏单位文字
            unitTv.visibility = View.GONE
            // 直接显示 item.jine_text
            moneyTv.text = item.jine_text
        } else {
            unitTv.visibility = View.VISIBLE
            moneyTv.setTextSize(24f)
            // A null money leaves the text null, so the row shows no amount.
            moneyTv.text = item.money?.toString() // 原金额显示
            moneyTv.setSelected(item.isSelect)
        }

        // 选中状态设置
        bgView.setSelected(item.isSelect)
        unitTv.setSelected(item.isSelect)

        // 标签设置
        holder.setText(R.id.item_flag, item.descText)
        // The flag is hidden when descText is null or empty.
        holder.setVisible(R.id.item_flag, !item.descText.isNullOrEmpty())
    }
}
