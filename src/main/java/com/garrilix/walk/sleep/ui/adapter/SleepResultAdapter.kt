/*
 * Lists recorded sounds as (time, path) pairs; each row shows the pair's time formatted with the
 * pattern HH:mm:ss.
 */
package com.garrilix.walk.sleep.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import unnamed.TimeUtils

/** The night's recorded sounds: (time recorded, wav path), each with its playing progress bar. */
class SleepResultAdapter :
    BaseQuickAdapter<Pair<Long, String>, BaseViewHolder>(R.layout.item_sleep_result) {
    override fun convert(holder: BaseViewHolder, item: Pair<Long, String>) {
        holder.setText(R.id.tvSoundTime, TimeUtils.getTimeByMillis(item.first, "HH:mm:ss"))
    }
}
