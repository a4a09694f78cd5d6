/*
 * Wraps LinearLayoutManager's layout pass in a catch for IndexOutOfBoundsException only; every
 * other exception still propagates. The class is open so that other managers can extend it and
 * keep this behaviour.
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that survives the "Inconsistency detected" crash a list hits when its
 * data changes without a matching notify: the layout pass is dropped and logged instead.
 */
open class XLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * When the catch fires, the message is logged and the rest of that layout pass is skipped.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.w("XLinearLayoutManager", "layout skipped: ${e.message}")
        }
    }
}
