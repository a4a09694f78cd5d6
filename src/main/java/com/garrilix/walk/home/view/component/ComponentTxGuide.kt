/*
 * Describes one guide-view step: the layer is anchored below the highlighted target, with its
 * horizontal offset and fit position picked by guideType and its vertical margins by marginLevel.
 * getView inflates the layer, sets the top margins of the hint view and the image, then copies a
 * snapshot of txItemView into the image. Tapping the image runs callback, which does nothing until
 * a caller assigns it.
 */
package com.garrilix.walk.home.view.component

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R
import unnamed.DensityUtils

class ComponentTxGuide(
    private val txItemView: View,
    private val guideType: Int,
    private val marginLevel: Int) : Component {
    /**
     * Read at tap time, so a lambda assigned after getView still takes effect.
     */
    var callback: () -> Unit = {}
    override fun getAnchor(): Int {
        return Component.BOTTOM
    }

    override fun getYOffset(): Int {
        return 0
    }

    override fun getXOffset(): Int {
        // guideType 0 shifts by -12, 1 by zero, and any other value by +12.
        return when (guideType) {
            0 -> -12
            1 -> 0
            else -> 12
        }
    }

    override fun getView(inflater: LayoutInflater): View {
        val root = inflater.inflate(R.layout.layer_tx_guide, null) as FrameLayout
        val clickGetGoldShouZhiTv: View = root.findViewById(R.id.clickGetGoldShouZhiTv)
        val atmTxIv: ImageView = root.findViewById(R.id.atmTxIv)
        // The cast holds only while both views are direct children of the FrameLayout root.
        val clickGetGoldShouZhiTv_RL = clickGetGoldShouZhiTv.layoutParams as FrameLayout.LayoutParams
        val atmTxIv_RL = atmTxIv.layoutParams as FrameLayout.LayoutParams

        // Example: marginLevel 1 puts the hint at 125dp and the image at 135dp; every level keeps
        // the image 10dp lower, and unknown levels fall back to level 0's values.
        clickGetGoldShouZhiTv_RL.topMargin = when(marginLevel){
               0 ->  DensityUtils.dpToPx(255)
               1 ->  DensityUtils.dpToPx(125)
               2 ->  DensityUtils.dpToPx(190)
               else ->  DensityUtils.dpToPx(255)
        }

        atmTxIv_RL.topMargin = when(marginLevel){
            0 ->  DensityUtils.dpToPx(265)
            1 ->  DensityUtils.dpToPx(135)
            2 ->  DensityUtils.dpToPx(200)
            else ->  DensityUtils.dpToPx(265)
        }

        // Show a snapshot of the highlighted item inside the guide layer
        txItemView.post(Runnable {
            // drawToBitmap needs a laid-out view, which is why it runs inside post rather than
            // directly.
            atmTxIv.setImageBitmap(txItemView.drawToBitmap())
        }

        )

        atmTxIv.setOnClickListener {
             callback.invoke()
        }
        return root
    }

    override fun getFitPosition(): Int {
        // Same three-way split as the x offset: 0 gives 16, 1 gives 32, anything else 48.
        return  when (guideType) {
            0 -> 16
            1 -> 32
            else -> 48
        }
    }


}
