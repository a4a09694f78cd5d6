/*
 * Gives each two-column task row a zero-height blank holder, so the row takes no space in the
 * list; binding does nothing.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import me.drakeet.multitype.ItemViewBinder

/** A two-column task row of [activity]'s home; its bean carries nothing to show. */
class DoubleTaskBinder(private val activity: FragmentActivity) : ItemViewBinder<NewHomeDoubleTask, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder = BlankHolder(parent)
    /**
     * Nothing is bound, so a recycled holder needs no reset.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: NewHomeDoubleTask) {}
}
