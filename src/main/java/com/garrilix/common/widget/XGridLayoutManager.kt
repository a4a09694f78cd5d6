/*
 * Wraps the grid layout pass so that an IndexOutOfBoundsException thrown while laying out children
 * is logged with its message and the rest of that pass is skipped. Other exceptions still
 * propagate.
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A GridLayoutManager that logs and drops a layout pass hit by an inconsistent adapter instead of crashing. */
class XGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.w("XGridLayoutManager", "layout skipped: ${e.message}")
        }
    }
}
