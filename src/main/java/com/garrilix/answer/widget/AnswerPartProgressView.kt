/*
 * A seek bar that is for display only: it ignores touches and writes its current progress,
 * followed by "S", as outlined text just left of the thumb. onDraw lets the base class draw the
 * track and thumb first, then calls drawProgressText. That method reuses one shared paint and rect
 * on every frame.
 */
package com.garrilix.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.garrilix.common.utils.ScreenUtils

class AnswerPartProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val STROKE_TEXT_COLOR = Color.parseColor("#843219")
    private val TEXT_COLOR: Int = Color.WHITE

    private var paint: Paint = TextPaint()
    private var rect = Rect()
    private var outlineWidth : Float =  ScreenUtils.dp2px(context, 1f)

    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isFakeBoldText = true
        paint.textSize = ScreenUtils.sp2px(context, 14f)
    }

    /**
     * 绘制提示文字
     *
     * @param canvas
     */
    private fun drawProgressText(canvas: Canvas) {
        val text = progress.toString() + "S"
        paint.getTextBounds(text, 0, text.length, rect)
        val saveCount = canvas.save()
        // Text bounds are measured from the baseline, so centerY is negative; subtracting it
        // lowers the baseline so the middle of the glyphs sits at the view's vertical middle.
        var ty = height / 2 - rect.centerY()
        // Places the text 1.2 text widths left of the thumb's left edge. For example, a thumb left
        // of 200 and rect.right of 50 give tx = 140. If the result falls below half the text
        // width, it is clamped to that value, which keeps it near the left edge.
        var tx = thumb.bounds.left - rect.right * 1.2f
        if (tx < rect.centerX()) {
            tx = rect.centerX().toFloat()
        }

        // With FILL_AND_STROKE, this pass draws thickened glyphs in the outline colour. The white
        // pass below uses a zero stroke, so a border of outline width remains around the white
        // text.
        paint.strokeWidth = outlineWidth
        paint.color = STROKE_TEXT_COLOR
        canvas.drawText(text, tx, ty.toFloat(), paint)

        paint.color = TEXT_COLOR
        paint.strokeWidth = 0f
        canvas.drawText(text, tx, ty.toFloat(), paint)
        canvas.restoreToCount(saveCount)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false for every event means the user cannot drag the thumb; only code can
        // change the progress.
        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressText(canvas)
    }
}
