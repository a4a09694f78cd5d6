/*
 * Binds each task row's action label and guide visibility from the task bean alone, so a row's
 * look changes only when its bean changes and the adapter rebinds it.
 */
package com.garrilix.jxjb.redenveloprain.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.walk.R

/** The rain's task list: status "0" to do, "1" reward to claim, otherwise done; the guide hand shows on the flagged task. */
class RedTaskItemAdapter : BaseQuickAdapter<RedInfoBean.RenWu, BaseViewHolder>(R.layout.item_red_task) {
    override fun convert(holder: BaseViewHolder, item: RedInfoBean.RenWu) {
        holder.itemView.findViewById<TextView>(R.id.item_action_tv)?.text = when (item.status) {
            "0" -> "去完成"
            "1" -> "领取"
            else -> "已完成"
        }
        // The guide view is set to GONE, not INVISIBLE, when the flag is off, so it takes no space
        // and a recycled row never keeps a guide from an earlier task.
        holder.itemView.findViewById<View>(R.id.item_guide_lottie)?.visibility = if (item.showGuide) View.VISIBLE else View.GONE
    }
}
