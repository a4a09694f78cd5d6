/*
 * setSelectItem stores an adapter position and redraws. getChildDrawingOrder then moves that child
 * to the end of the draw order, which is the topmost place.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that draws its selected item above its neighbours (e.g. for an overlapping shadow). */
class ZOrderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private var selectedPosition = NO_POSITION

    init {
        // Without this, ViewGroup ignores getChildDrawingOrder.
        isChildrenDrawingOrderEnabled = true
    }

    fun setSelectItem(position: Int) {
        if (selectedPosition == position) return
        selectedPosition = position
        invalidate()
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        // If no attached child has the selected position, the order is unchanged.
        val selected = (0 until childCount).firstOrNull { getChildAdapterPosition(getChildAt(it)) == selectedPosition }
            ?: return drawingPosition
        // Example: with 5 children and the selected one at index 2, the order is 0, 1, 3, 4, 2.
        return when {
            drawingPosition == childCount - 1 -> selected
            drawingPosition >= selected -> drawingPosition + 1
            else -> drawingPosition
        }
    }
}
