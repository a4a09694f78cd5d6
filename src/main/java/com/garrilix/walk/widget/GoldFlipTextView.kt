/*
 * Each column is drawn in a slot as wide as its widest value. One shared progress from 0 to 1
 * picks the place in every column's list, so all columns finish together whatever their lengths.
 * setValues drives progress with a ValueAnimator, and onDraw turns progress into a value index
 * plus a vertical shift, drawing the current value sliding up with the next one below it.
 */
package com.garrilix.walk.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * A line of text made of columns, like an odometer: each column holds the values it rolls
 * through, and [setValues] with animation rolls every column from its first value to its last.
 */
class GoldFlipTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
        color = Color.BLACK
    }
    private var columns: List<List<String>> = emptyList()
    private var progress = 1f
    private var animator: ValueAnimator? = null

    /** Shows [text] without rolling. */
    fun setText(text: String?) {
        // Each character becomes a one-value column; null text gives no columns.
        setValues(text.orEmpty().map { listOf(it.toString()) }, false)
    }

    /** Text size in sp. */
    fun setTextSize(sp: Float) {
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
        requestLayout()
    }

    fun setBold(bold: Boolean) {
        paint.isFakeBoldText = bold
        requestLayout()
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** Sets the columns; with [animated] each rolls from its first value to its last. */
    fun setValues(values: List<List<String>>, animated: Boolean) {
        animator?.cancel()
        // Empty columns are dropped, which also keeps maxOf in columnWidth from failing on an
        // empty list.
        columns = values.filter { it.isNotEmpty() }
        requestLayout()
        // With animation off, or no column having a second value, progress jumps to 1 so the last
        // value of each column shows.
        if (!animated || columns.all { it.size < 2 }) {
            progress = 1f
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    /**
     * Sizing by the widest value stops a column from changing width mid-roll.
     */
    private fun columnWidth(column: List<String>) = column.maxOf { paint.measureText(it) }

    private val lineHeight get() = paint.fontMetrics.let { it.descent - it.ascent }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = columns.sumOf { columnWidth(it).toDouble() }.toInt() + paddingLeft + paddingRight
        val h = lineHeight.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val line = lineHeight
        // Centres the line box in the padded area; ascent is negative, so subtracting it moves
        // down to the baseline.
        val baseline = paddingTop + (height - paddingTop - paddingBottom - line) / 2 - paint.fontMetrics.ascent
        canvas.save()
        // The clip hides the parts of sliding values that fall above or below the content area.
        canvas.clipRect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        var x = paddingLeft.toFloat()
        for (column in columns) {
            val cw = columnWidth(column)
            // Example: progress 0.6 over 3 values gives pos 1.2, index 1 and a shift of 0.2 line;
            // value 1 is drawn raised by that and value 2 one line below it. At progress 1, pos is
            // 2 and the shift is 0.
            val pos = progress * (column.size - 1)
            val index = pos.toInt().coerceAtMost(column.size - 1)
            val shift = (pos - index) * line
            canvas.drawText(column[index], x + (cw - paint.measureText(column[index])) / 2, baseline - shift, paint)
            if (index + 1 < column.size && shift > 0f) {
                val next = column[index + 1]
                canvas.drawText(next, x + (cw - paint.measureText(next)) / 2, baseline - shift + line, paint)
            }
            x += cw
        }
        canvas.restore()
    }
}
