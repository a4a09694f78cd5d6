/*
 * Binds each repeat-day choice to its item layout through data binding, so the layout's own
 * expressions draw what each row shows.
 */
package com.garrilix.bsdn.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.bsdn.R
import com.garrilix.bsdn.databinding.ItemSelectRepeatDaysBinding
import com.garrilix.common.bean.ltjb.ToolSelectRepeatBean

class ToolSelectRepeatDaysAdapter :
    BaseQuickAdapter<ToolSelectRepeatBean, BaseDataBindingHolder<ItemSelectRepeatDaysBinding>>(R.layout.item_select_repeat_days) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectRepeatDaysBinding>,
        item: ToolSelectRepeatBean
    ) {
        holder.binding?.repeatBean = item
        // Runs the binding at once, so a recycled row never shows the previous item's values.
        holder.binding?.executePendingBindings()
    }
}
