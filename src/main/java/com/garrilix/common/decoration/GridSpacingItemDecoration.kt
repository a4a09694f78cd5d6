/*
 * Sets per-item grid offsets, taking each item's column as its adapter position modulo spanCount,
 * so every item is assumed to fill exactly one span. Horizontal spacing is split so that the
 * facing offsets of neighbouring cells always add up to spacing.
 */
package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Equal gaps of [spacing] px between the cells of a [spanCount]-column grid, and around it when [includeEdge]. */
open class GridSpacingItemDecoration @JvmOverloads constructor(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val verticalSpacing: Int = spacing,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Skips items that have no adapter position, and keeps the modulo and divisions away from
        // a spanCount of zero.
        if (position < 0 || spanCount <= 0) return
        val column = position % spanCount
        if (includeEdge) {
            // Example with spanCount 3, spacing 30 and edges: the columns get left/right offsets
            // of 30/10, 20/20 and 10/30, so every inner gap and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = verticalSpacing
        }
    }
}
