/*
 * Builds a guide layer that shows a snapshot of a target view next to a prompt text, and passes
 * taps on the snapshot to a callback the caller sets. getView inflates the layout, fills the text
 * and posts the capture, so the target is drawn only after it has been laid out. The capture makes
 * the target visible, draws it into the image, then hides it again. The layer is anchored to the
 * right of the target, aligned at its start and offset -62 horizontally.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R

class GuideMainWalk3(private val targetView: View) : Component {

    // 显示 targetView 截图的 ImageView
    private var guideImageView: ImageView? = null

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_3, null).apply {
            findViewById<TextView>(R.id.guide_content_3)?.run {
                text = "领" + StringLabels.getText15()
            }

            guideImageView = findViewById(R.id.guide_image_3)
            // 延迟截取 targetView
            targetView.post { captureBitmap() }
            guideImageView?.setOnClickListener { onViewClick(it) }
        }
        return view
    }

    private fun captureBitmap() {
        guideImageView?.let { imageView ->
            targetView.visibility = View.VISIBLE
            // drawToBitmap needs a laid-out view, which is why getView posts this call instead of
            // capturing at once.
            val bitmap = targetView.drawToBitmap()
            imageView.setImageBitmap(bitmap) // 直接存入 ImageView
            // INVISIBLE keeps the target's space in the layout while the snapshot stands in for it
            // on the guide.
            targetView.visibility = View.INVISIBLE
        }
    }

    /**
     * Defaults to a no-op, so a tap before setCallback does nothing.
     */
    private var callback: () -> Unit = {}

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    private fun onViewClick(view: View) {
        callback.invoke()
    }


    override fun getAnchor(): Int = Component.RIGHT

    override fun getFitPosition(): Int = Component.START

    override fun getXOffset(): Int = -62

    override fun getYOffset(): Int = 0
}
