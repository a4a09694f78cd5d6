/*
 * Adapts a list of items to rows of one layout. The adapter copies the given list into its own
 * mutable data and inflates each row into a BaseAdapterHelper. It then hands the holder, the item
 * and the position to the subclass's onUpdate.
 */
package com.garrilix.common.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A single-layout list adapter: each row inflates [layoutId] and is filled by [onUpdate]. */
abstract class CommonRecyclerAdapter<T>(
    @JvmField protected val context: Context?,
    private val layoutId: Int,
    data: List<T>?,
) : RecyclerView.Adapter<BaseAdapterHelper>() {

    /**
     * A copy, so later changes to the caller's list do not reach the adapter; null starts empty.
     */
    protected val data: MutableList<T> = data?.toMutableList() ?: mutableListOf()

    abstract fun onUpdate(helper: BaseAdapterHelper, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapterHelper =
        BaseAdapterHelper(LayoutInflater.from(context ?: parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseAdapterHelper, position: Int) = onUpdate(holder, data[position], position)

    override fun getItemCount(): Int = data.size

    /** Replaces all rows with [list] and redraws. */
    fun replaceAll(list: List<T>?) {
        data.clear()
        // A null list leaves the adapter empty.
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }
}
