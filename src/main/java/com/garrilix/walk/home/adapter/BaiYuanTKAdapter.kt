/*
 * Binds each string of the list to the row's text view; the adapter holds no state beyond the list
 * the library keeps.
 */
package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R

/** The names rolling through the hundred-yuan activity dialog, one a row. */
class BaiYuanTKAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bai_yuan_tk) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tk_text, item)
    }
}
