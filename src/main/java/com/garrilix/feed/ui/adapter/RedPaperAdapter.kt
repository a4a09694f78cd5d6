package com.garrilix.feed.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.feed.R
import com.garrilix.feed.bean.DDHLMainModel
import unnamed.ImageLoader

class RedPaperAdapter : BaseQuickAdapter<DDHLMainModel.Result.MyList, BaseViewHolder>(R.layout.item_red_paper){
    /**
     * Content is set only when non-empty, so a recycled holder can keep the previous item's text.
     */
    override fun convert(holder: BaseViewHolder, item: DDHLMainModel.Result.MyList) {
        holder.setText(R.id.tvTitle,item.name)
        if(!TextUtils.isEmpty(item.content)) {
            holder.setText(R.id.tvContent,Html.fromHtml(item.content,Html.FROM_HTML_MODE_COMPACT))
        }
        ImageLoader.loadWithGrayPlaceholder(context,item.icon, holder.getView<ImageView>(R.id.ivPic))
        // Red dot and number are shown only for items not yet clicked.
        holder.setVisible(R.id.vRed,!item.isClick)
        holder.setVisible(R.id.tvNum,!item.isClick)
    }

}
