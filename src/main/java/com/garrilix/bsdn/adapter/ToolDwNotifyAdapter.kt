package com.garrilix.bsdn.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.bsdn.R
import com.garrilix.mvvm.room.entity.DwNotifyEntity

class ToolDwNotifyAdapter :
    BaseQuickAdapter<DwNotifyEntity, BaseViewHolder>(R.layout.tool_item_dw_notify) {
    /**
     * Shows a reminder's count and time. The switch icon is selected only when dwSwitch is 1.
     */
    override fun convert(holder: BaseViewHolder, item: DwNotifyEntity) {
        holder.setText(R.id.numTv, item.dwNum)
        holder.setText(R.id.timeTv, item.timeStr)
        holder.getView<ImageView>(R.id.switchIv).isSelected = item.dwSwitch == 1
    }
}
