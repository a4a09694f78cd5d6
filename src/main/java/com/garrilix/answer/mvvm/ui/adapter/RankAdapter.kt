/*
 * Binds ranking rows, showing either a level text or the gold earned, depending on a display mode
 * the caller sets.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemRankBinding
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.utils.StringLabels

class RankAdapter : BaseQuickAdapter<RankBean.Result.RankItemBean, BaseDataBindingHolder<ItemRankBinding>>(
    R.layout.item_rank
) {

    private var showType = 0

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemRankBinding>, item: RankBean.Result.RankItemBean) {
        holder.dataBinding?.item = item
        // Rows are numbered from 4, so the first row of this adapter shows rank 4.
        holder.dataBinding?.rank = holder.layoutPosition + 4
        holder.dataBinding?.tvDesc?.text = if (showType == 0) {
            item.guan
        } else {
            Html.fromHtml(
                "已获<font color='#F0393A'>${item.gold}${StringLabels.getMoneyUnit()}</font>"
            )
        }
        holder.dataBinding?.executePendingBindings()
    }

    /**
     * This only changes the mode used by later binds; rows already on screen keep their text until
     * the adapter is told to rebind them.
     */
    fun setShowType(type: Int) {
        showType = type
    }
}
