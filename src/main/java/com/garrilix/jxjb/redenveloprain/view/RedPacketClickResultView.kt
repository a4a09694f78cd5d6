/*
 * Shows "+N" in yellow at the given point, then slides it 80 px up as it fades over 600 ms, ending
 * hidden.
 */
package com.garrilix.jxjb.redenveloprain.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The "+N" that floats up where a red packet was tapped, then fades out. */
class RedPacketClickResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setTextColor(Color.YELLOW)
        textSize = 20f
        visibility = View.INVISIBLE
    }

    fun show(gain: Int, x: Float, y: Float) {
        // Cancelling first restarts the float for a fast second tap, and resetting alpha undoes
        // the fade the last animation left at 0.
        animate().cancel()
        text = "+$gain"
        this.x = x
        this.y = y
        alpha = 1f
        visibility = View.VISIBLE
        animate().translationYBy(-80f).alpha(0f).setDuration(600).withEndAction { visibility = View.INVISIBLE }.start()
    }
}
