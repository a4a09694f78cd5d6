/*
 * Shows a fixed tools row that runs the given Runnable when tapped; the bean is not read.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeToolImageTask
import me.drakeet.multitype.ItemViewBinder

/** The tools entry; a tap goes to [onClick]. */
class ToolImageTaskBinder(private val onClick: Runnable) : ItemViewBinder<HomeToolImageTask, RecyclerView.ViewHolder>() {
    /**
     * Every row made by this binder shares the same Runnable, and the listener is set once per
     * holder.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        entryRow(parent, "实用工具 >").apply { text.setOnClickListener { onClick.run() } }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: HomeToolImageTask) {}
}
