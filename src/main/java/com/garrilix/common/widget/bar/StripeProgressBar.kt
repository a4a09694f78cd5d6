/*
 * Draws a pill-shaped track and a filled part whose width is progress/max of the view, then clips
 * to the filled part and paints diagonal stripes that slide right. An infinite 800 ms animator
 * moves phase from 0 to 1 and redraws, shifting the stripes by one stripe period per cycle. The
 * animator is started on attach and cancelled on detach.
 */
package com.garrilix.common.widget.bar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.garrilix.common.R

/** A rounded progress bar whose filled part carries diagonal stripes that keep moving. */
class StripeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    fun interface StripeProgressBarListener {
        fun getProgressBarWidth(viewWidth: Int)
    }

    var max = 100
        set(value) {
            // Keeping max at least 1 prevents division by zero in progressBarWidth.
            field = value.coerceAtLeast(1)
            invalidate()
        }
    var progress = 0
        set(value) {
            // Clamped against the max set at the time of assignment.
            field = value.coerceIn(0, max)
            invalidate()
        }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stripePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val clip = Path()
    private val stripeWidth = 8 * resources.displayMetrics.density
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { phase = it.animatedValue as Float; invalidate() }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StripeProgressBar)
        bgPaint.color = a.getColor(R.styleable.StripeProgressBar_spb_backgroundColor, Color.parseColor("#FFE7C6"))
        progressPaint.color = a.getColor(R.styleable.StripeProgressBar_spb_progressColor, Color.parseColor("#FF7A1A"))
        stripePaint.color = a.getColor(R.styleable.StripeProgressBar_spb_stripeColor, Color.parseColor("#33FFFFFF"))
        a.recycle()
    }

    /** Width in px of the filled part. */
    val progressBarWidth: Int get() = width * progress / max

    /** Hands the filled width to [listener], once the bar has been laid out. */
    fun getProgressBarWidth(listener: StripeProgressBarListener) {
        // Before layout the width is 0, so the callback is posted to run later on the UI thread
        // instead of reporting 0.
        if (width > 0) listener.getProgressBarWidth(progressBarWidth)
        else post { listener.getProgressBarWidth(progressBarWidth) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // A radius of half the height gives fully round ends.
        val r = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, r, r, bgPaint)
        val filled = progressBarWidth.toFloat()
        // With no progress, only the track is drawn.
        if (filled <= 0f) return
        rect.set(0f, 0f, filled, height.toFloat())
        canvas.drawRoundRect(rect, r, r, progressPaint)
        clip.reset()
        clip.addRoundRect(rect, r, r, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        // One period is a stripe plus an equal gap, so step is twice stripeWidth.
        val step = stripeWidth * 2
        // Starting a full height plus one step left of zero makes the first slanted stripe cover x
        // = 0 at every phase. For example, height 20 and stripeWidth 8 start at -36 when phase is
        // 0 and at -28 when phase is 0.5.
        var x = -height - step + phase * step
        while (x < filled) {
            // A parallelogram whose top edge sits one view height right of its bottom edge, giving
            // a 45-degree slant.
            val stripe = Path().apply {
                moveTo(x, height.toFloat())
                lineTo(x + stripeWidth, height.toFloat())
                lineTo(x + stripeWidth + height, 0f)
                lineTo(x + height, 0f)
                close()
            }
            canvas.drawPath(stripe, stripePaint)
            x += step
        }
        canvas.restore()
    }
}
