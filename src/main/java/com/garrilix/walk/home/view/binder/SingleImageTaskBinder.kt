/*
 * Gives each single image task a zero-height BlankHolder, so the block stays in the list but takes
 * no space, and binds nothing.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeSingleImageTask
import me.drakeet.multitype.ItemViewBinder

/** A single image task; its bean carries nothing to show. */
class SingleImageTaskBinder : ItemViewBinder<HomeSingleImageTask, RecyclerView.ViewHolder>() {
    /**
     * The bean is never read, so any field it carries is ignored.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder = BlankHolder(parent)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: HomeSingleImageTask) {}
}
