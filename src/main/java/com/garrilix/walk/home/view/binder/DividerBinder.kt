/*
 * Draws each divider as a bare full-width view 8 dp tall with a fixed background color; the bean
 * carries nothing, so binding is empty.
 */
package com.garrilix.walk.home.view.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeMeDivider
import me.drakeet.multitype.ItemViewBinder
import unnamed.DensityUtils

/** A gap between the home list's blocks. */
class DividerBinder : ItemViewBinder<HomeMeDivider, DividerBinder.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(View(parent.context).apply {
        /**
         * The height is converted from dp each time a holder is made, so it scales with the
         * screen's density.
         */
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(8f))
        setBackgroundColor(Color.parseColor("#F5F5F5"))
    })

    override fun onBindViewHolder(holder: ViewHolder, item: HomeMeDivider) {}
}
