/*
 * Fills the frame with a placeholder banner. loadAd clears any previous children, adds a centred
 * label built from the title and a close control pinned to the top end, shows the frame, and logs
 * the slot and type. Tapping the close control hides the frame, removes its children and logs the
 * slot id kept from the last loadAd call.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Banner slot of the TuiA ad platform. That SDK is not part of this build: [loadAd] shows a plain
 * placeholder banner with a close control, and reports shown and closed to the log.
 */
class TuiAAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var slotId: String? = null

    fun loadAd(slotId: String?, title: String?, type: Int) {
        this.slotId = slotId
        // Clearing first keeps repeated calls from stacking banners.
        removeAllViews()
        val d = resources.displayMetrics.density
        addView(TextView(context).apply {
            text = if (title.isNullOrEmpty()) "广告" else "广告 · $title"
            setTextColor(Color.DKGRAY)
            gravity = Gravity.CENTER
            minHeight = (48 * d).toInt()
            setBackgroundColor(Color.parseColor("#FFF3E0"))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(TextView(context).apply {
            text = "×"
            textSize = 16f
            setPadding((8 * d).toInt(), 0, (8 * d).toInt(), 0)
            setOnClickListener {
                this@TuiAAdView.visibility = View.GONE
                removeAllViews()
                Log.i(TAG, "closed slot=${this@TuiAAdView.slotId}")
            }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        // Makes the frame visible again after an earlier close hid it.
        visibility = View.VISIBLE
        Log.i(TAG, "shown slot=$slotId type=$type")
    }

    private companion object {
        const val TAG = "TuiAAdView"
    }
}
