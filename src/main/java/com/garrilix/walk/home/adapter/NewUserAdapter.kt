/*
 * Fills each settings row's label and hides the divider on rows whose end flag is set; the flag
 * comes from the data, not from the row's position.
 */
package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.NewUserModel
import com.garrilix.walk.R

/** The settings rows of the user page; the last row has no divider. */
class NewUserAdapter : BaseQuickAdapter<NewUserModel.Result.MyList.Data.NewList, BaseViewHolder>(R.layout.item_new_user) {
    override fun convert(holder: BaseViewHolder, item: NewUserModel.Result.MyList.Data.NewList) {
        holder.setText(R.id.tv_user_item, item.text)
        holder.setVisible(R.id.v_user_divider, !item.end)
    }
}
