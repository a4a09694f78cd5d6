/*
 * Fills each cell of the more-features grid with its title. The icon is loaded through
 * ImageLoader, with the adapter's context, into the cell's ImageView.
 */
package com.garrilix.walk.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.walk.R
import unnamed.ImageLoader

/** The grid of more features on the user page: icon and title. */
class NewUserMoreAdapter : BaseQuickAdapter<NewUserModel.Result.MyList.Data.NewList, BaseViewHolder>(R.layout.item_new_user_more) {
    override fun convert(holder: BaseViewHolder, item: NewUserModel.Result.MyList.Data.NewList) {
        holder.setText(R.id.tv_more_title, item.title)
        ImageLoader.loadImage(context, item.icon, holder.getView<ImageView>(R.id.iv_more_icon))
    }
}
