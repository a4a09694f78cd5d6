/*
 * Draws an outline behind a TextView's text by painting the same Layout twice. The first pass
 * switches the text paint to a stroke in the outline colour; super.onDraw then paints the normal
 * fill on top. The outline pass must land where TextView places its text. It translates by the
 * compound left padding, the top padding and the vertical gravity offset, minus scroll.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.garrilix.common.R

/** A TextView whose glyphs carry an outline of [setStrokeColor] drawn behind the fill. */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor = Color.TRANSPARENT
    private val strokeWidth: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeColor = a.getColor(R.styleable.StrokeTextView_stv_strokeColor, Color.parseColor("#843219"))
        strokeWidth = a.getDimension(R.styleable.StrokeTextView_stv_strokeWidth, 2 * resources.displayMetrics.density)
        a.recycle()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        // A transparent colour, a zero width or a missing layout skips the outline.
        if (strokeColor != Color.TRANSPARENT && strokeWidth > 0 && textLayout != null) {
            val p = paint
            val oldColor = p.color
            val oldStyle = p.style
            val oldWidth = p.strokeWidth
            p.style = Paint.Style.STROKE
            // Round joins keep the outline from forming spikes at sharp glyph corners.
            p.strokeJoin = Paint.Join.ROUND
            p.strokeWidth = strokeWidth
            p.color = strokeColor
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat() - scrollX, extendedPaddingTop.toFloat() + verticalOffset() - scrollY)
            textLayout.draw(canvas)
            canvas.restore()
            // Restores the fill state so that super.onDraw paints the text normally.
            p.style = oldStyle
            p.strokeWidth = oldWidth
            p.color = oldColor
        }
        super.onDraw(canvas)
    }

    /** Where the text block starts below the top padding, as the TextView's vertical gravity places it. */
    private fun verticalOffset(): Float {
        val space = height - extendedPaddingTop - extendedPaddingBottom
        val textHeight = layout.height
        // For example, 100 px of space and 40 px of text with CENTER_VERTICAL give an offset of
        // 30.
        if (textHeight >= space) return 0f
        return when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.BOTTOM -> (space - textHeight).toFloat()
            Gravity.CENTER_VERTICAL -> (space - textHeight) / 2f
            else -> 0f
        }
    }
}
