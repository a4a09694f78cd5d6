/*
 * Centres a start drawable and its text together as one block. onDraw pins gravity to start, so
 * the platform draws the icon and then the text from the left padding. It then shifts the canvas
 * right by half of the unused width.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A TextView that centres its start drawable and its text together as one group. */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        // Prefers the relative start drawable and falls back to the left one.
        val start = compoundDrawablesRelative[0] ?: compoundDrawables[0]
        if (start != null && layout != null) {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            var textWidth = 0f
            for (i in 0 until layout.lineCount) textWidth = maxOf(textWidth, layout.getLineWidth(i))
            val content = textWidth + start.intrinsicWidth + compoundDrawablePadding
            val free = width - paddingLeft - paddingRight - content
            canvas.save()
            canvas.translate(free / 2, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
