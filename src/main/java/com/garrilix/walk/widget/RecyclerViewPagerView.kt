/*
 * Each page's list is set up once per view holder: the adapter makes a full-size RecyclerView in
 * onCreateViewHolder and passes it to bind with the page index, and binding does nothing more.
 * Calling setupPages again installs a new adapter.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Pages of lists: a [viewPager2] whose every page is a RecyclerView set up by the caller. */
class RecyclerViewPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val viewPager2 = ViewPager2(context)

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows [count] pages; [bind] sets up the RecyclerView of each page (layout manager, adapter). */
    fun setupPages(@Suppress("UNUSED_PARAMETER") host: Any?, count: Int, bind: (RecyclerView, Int) -> Unit) {
        viewPager2.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            // The position doubles as the view type, so onCreateViewHolder learns the page index
            // and no holder is shared between pages.
            override fun getItemViewType(position: Int) = position
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val rv = RecyclerView(parent.context).apply {
                    // ViewPager2 requires its pages to fill it, so MATCH_PARENT is set in both
                    // directions.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                bind(rv, viewType)
                return object : RecyclerView.ViewHolder(rv) {}
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
    }
}
