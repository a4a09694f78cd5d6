/*
 * Holds one list row and looks up its child views by id. Each result is stored, so later lookups
 * for the same id skip findViewById.
 */
package com.garrilix.common.widget.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of a [CommonRecyclerAdapter] row; caches the row's views by id. */
class BaseAdapterHelper(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <V : View> getView(id: Int): V {
        val cached = views[id]
        if (cached != null) return cached as V
        val found = itemView.findViewById<V>(id)
        views.put(id, found)
        return found
    }
}
