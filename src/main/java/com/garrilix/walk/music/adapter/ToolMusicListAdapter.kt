/*
 * Renders music entries in tool_item_music_list: convert fills each row's title and content texts
 * and loads its cover image center-cropped with rounded corners.
 */
package com.garrilix.walk.music.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import unnamed.ImageLoader
import unnamed.MusicModel

class ToolMusicListAdapter :
    BaseQuickAdapter<MusicModel.MusicItem, BaseViewHolder>(R.layout.tool_item_music_list) {
    override fun convert(holder: BaseViewHolder, item: MusicModel.MusicItem) {
        holder.setText(R.id.tvTopTitle, item.musicTitle)
        holder.setText(R.id.tvTopContent, item.content)

        // The final 16 is the rounding argument passed to ImageLoader for the cover.
        ImageLoader.loadCenterCropRounded(
            context,
            item.coverUrl,
            holder.getView(R.id.ivTopMusic),
            16
        )
    }
}
