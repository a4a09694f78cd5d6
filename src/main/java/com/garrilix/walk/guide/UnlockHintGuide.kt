/*
 * Guide layer below the target that shows an unlock hint, with wording chosen by variant. Variant
 * 0 puts the level number into the text; any other value names a task taken from the shared labels
 * instead. The layer is raised by 15dp, and the fit position is the raw value 48.
 */
package com.garrilix.walk.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import unnamed.DensityUtils

 class UnlockHintGuide(
   targetView: View,
   private val variant: Int,
   private val level: Int?
) : Component {

    /**
     * Set again on each inflation and points at the hint text of the latest view.
     */
    private var contentView: TextView? = null

    override fun getAnchor(): Int = Component.BOTTOM
    override fun getFitPosition(): Int = 48
    override fun getXOffset(): Int = 0
    override fun getYOffset(): Int = DensityUtils.dpToPx(-15)

    @SuppressLint("InflateParams")
    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_7, null)
        contentView = view.findViewById(R.id.tv_guide_content)
        contentView?.text = when (variant) {
            // For example, variant 0 with level 3 places 3 in the template, while a null level is
            // written as the text null.
            0 -> "玩${level}关解锁${StringLabels.getText36()}资格"
            else -> "完成${StringLabels.getText11()}即可解锁${StringLabels.getText36()}"
        }
        return view
    }
}
