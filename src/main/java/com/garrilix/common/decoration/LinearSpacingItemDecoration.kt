/*
 * Adds one gap after each item along the list's orientation, plus one before the first item when
 * includeEdge is set. When a paint exists, onDraw paints a band of spacing thickness after every
 * visible child. Both methods take the orientation from isVertical.
 */
package com.garrilix.common.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [spacing] px gap between the items of a linear list (before the first and after the last too
 * when [includeEdge]); a non-zero [dividerColor] paints the gaps in that colour.
 */
class LinearSpacingItemDecoration(
    private val spacing: Float,
    dividerColor: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    constructor(spacing: Int, dividerColor: Int, includeEdge: Boolean) : this(spacing.toFloat(), dividerColor, includeEdge)

    private val paint = if (dividerColor != 0) Paint().apply { color = dividerColor } else null

    /**
     * Anything other than a horizontal LinearLayoutManager counts as vertical, including no layout
     * manager or a different type.
     */
    private fun isVertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        // With no adapter, last is -1, so no item counts as before the last and only includeEdge
        // adds a trailing gap.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // The gap is rounded up to whole pixels, so a spacing of 2.5f gives a 3 px offset.
        val gap = kotlin.math.ceil(spacing).toInt()
        val before = if (position == 0) (if (includeEdge) gap else 0) else 0
        val after = if (position < last || includeEdge) gap else 0
        if (isVertical(parent)) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A zero dividerColor leaves paint null, so nothing is drawn.
        val p = paint ?: return
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (vertical) {
                val top = child.bottom.toFloat()
                c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + spacing, p)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, parent.paddingTop.toFloat(), left + spacing, (parent.height - parent.paddingBottom).toFloat(), p)
            }
        }
    }
}
