package com.garrilix.bsdn.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.bsdn.R
import com.garrilix.mvvm.room.entity.DrugEntity

class ToolDrugNotifyAdapter :
    BaseQuickAdapter<DrugEntity, BaseViewHolder>(R.layout.tool_item_drug_notify) {
    /**
     * Shows a medication reminder's count and time. The switch icon is selected only when
     * drugSwitch is 1.
     */
    override fun convert(holder: BaseViewHolder, item: DrugEntity) {
        holder.setText(R.id.numTv, item.drugNum)
        holder.setText(R.id.timeTv, item.drugTime)
        holder.getView<ImageView>(R.id.switchIv).isSelected = item.drugSwitch == 1
    }
}
