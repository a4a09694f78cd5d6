/*
 * Builds the two plain rows the home binders share: a padded full-width text line for tappable
 * entries, and an empty zero-height view for blocks with nothing to show.
 */
package com.garrilix.walk.home.view.binder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

/** A home list row that is one tappable line of text. */
internal class EntryHolder(val text: TextView) : RecyclerView.ViewHolder(text)

internal fun entryRow(parent: ViewGroup, label: String): EntryHolder {
    /**
     * The same padding, 14 dp converted for the screen, goes on all four sides.
     */
    val pad = DensityUtils.dp2px(14f)
    val tv = TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(pad, pad, pad, pad)
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(Color.parseColor("#333333"))
        textSize = 15f
        text = label
    }
    return EntryHolder(tv)
}

/** A row with nothing to show: the beans of its type carry no data. */
internal class BlankHolder(parent: ViewGroup) : RecyclerView.ViewHolder(View(parent.context).apply {
    /**
     * Zero height keeps the row in the adapter while it takes no space on screen.
     */
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
})
