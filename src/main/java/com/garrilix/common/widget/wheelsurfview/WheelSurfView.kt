/*
 * Draws a prize wheel and spins it so a chosen prize stops under the pointer. The init block reads
 * the layout attributes and stacks the full-size PanView under a 64dp centre button. A tap on the
 * button asks the listener through rotateBefore, and the owner then calls startRotate, which
 * animates PanView's rotation and reports each frame and the final prize. PanView lays out sectors
 * clockwise from the top, and startRotate's angle math relies on that same layout. dispatchDraw
 * paints the pointer at the top edge, over both children.
 */
package com.garrilix.common.widget.wheelsurfview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garrilix.common.R

/**
 * A prize wheel of wsv_typeNum equal sectors (prize 1 starts at the pointer and the numbers run
 * clockwise) with a centre button. [startRotate] spins it several turns and stops with the given
 * prize under the pointer at the top, reporting through the [RotateListener].
 */
class WheelSurfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val typeNum: Int
    private val duration: Long
    private val wheelImage: Drawable?
    private val panel = PanView(context)
    private val goButton = ImageView(context)
    private var listener: RotateListener? = null
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelSurfView)
        // Fewer than two sectors is raised to two, so 360f / typeNum never divides by zero or
        // covers a whole circle with one prize.
        typeNum = a.getInt(R.styleable.WheelSurfView_wsv_typeNum, 8).coerceAtLeast(2)
        // Milliseconds for a whole spin; 4000 when the attribute is absent.
        duration = a.getInt(R.styleable.WheelSurfView_wsv_rotateDuration, 4000).toLong()
        // Resource id 0 means the attribute was not set. A given image replaces the drawn sectors
        // and labels, but it still spins by the same sector math.
        wheelImage = a.getResourceId(R.styleable.WheelSurfView_wsv_wheelImage, 0).takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }
        val go = a.getResourceId(R.styleable.WheelSurfView_wsv_goImage, 0)
        a.recycle()
        addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Without a go image the button is a plain red circle.
        if (go != 0) goButton.setImageResource(go)
        else goButton.setImageDrawable(GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.parseColor("#F0393A")) })
        val size = (64 * resources.displayMetrics.density).toInt()
        addView(goButton, LayoutParams(size, size, Gravity.CENTER))
        // Taps during a spin are ignored. Otherwise the listener decides, and it has to call
        // startRotate itself for anything to turn.
        goButton.setOnClickListener { if (animator?.isRunning != true) listener?.rotateBefore(goButton) }
    }

    fun setRotateListener(l: RotateListener?) {
        listener = l
    }

    /**
     * The same text is drawn on the sector and passed to rotateEnd, so what the wheel shows
     * matches what is reported.
     */
    private fun label(position: Int) = "奖品$position"

    /** Spins to prize [position] (1..typeNum). */
    fun startRotate(position: Int) {
        // An out-of-range prize, or a call while a spin runs, is dropped with no callback at all.
        if (position !in 1..typeNum || animator?.isRunning == true) return
        val sector = 360f / typeNum
        // Angle of the prize's sector middle, clockwise from the top. With 8 sectors, prize 3 sits
        // at 2.5 × 45 = 112.5.
        val centre = (position - 0.5f) * sector
        val start = panel.rotation % 360f
        // Five full turns, then 360 − centre more, which carries the sector middle up to the
        // pointer. For prize 3 of 8, end = 1800 + 247.5 = 2047.5.
        val end = 360f * 5 + (360f - centre)
        animator = ValueAnimator.ofFloat(start, end).apply {
            this.duration = this@WheelSurfView.duration
            interpolator = DecelerateInterpolator(2f)
            addUpdateListener {
                panel.rotation = it.animatedValue as Float
                listener?.rotating(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Leaves the same visible angle but brings it below 360 (2047.5 becomes
                    // 247.5), so the next start stays small.
                    panel.rotation = end % 360f
                    listener?.rotateEnd(position, label(position))
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Listeners go before cancel because cancelling fires onAnimationEnd, which would
        // otherwise report rotateEnd for a wheel no longer in a window.
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawn after the children, so the pointer lies over both the wheel and the button.
        super.dispatchDraw(canvas)
        val cx = width / 2f
        val w = 12 * resources.displayMetrics.density
        // A downward triangle 24dp wide and 24dp tall, with its base on the top edge at the
        // horizontal centre.
        val pointer = Path().apply {
            moveTo(cx - w, 0f)
            lineTo(cx + w, 0f)
            lineTo(cx, w * 2)
            close()
        }
        canvas.drawPath(pointer, pointerPaint)
    }

    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#F0393A") }

    private inner class PanView(context: Context) : View(context) {
        private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#7A3B00")
            textAlign = Paint.Align.CENTER
            textSize = 14 * resources.displayMetrics.scaledDensity
        }
        private val colors = intArrayOf(Color.parseColor("#FFF4D6"), Color.parseColor("#FFD27A"))
        private val oval = RectF()

        override fun onDraw(canvas: Canvas) {
            val size = minOf(width, height).toFloat()
            val cx = width / 2f
            val cy = height / 2f
            val r = size / 2
            wheelImage?.let {
                it.setBounds((cx - r).toInt(), (cy - r).toInt(), (cx + r).toInt(), (cy + r).toInt())
                it.draw(canvas)
                // Leaves onDraw after the image, so no sectors or labels are painted over it.
                return
            }
            oval.set(cx - r, cy - r, cx + r, cy + r)
            val sector = 360f / typeNum
            for (i in 0 until typeNum) {
                // Colours alternate by index; with an odd count the last and first sectors share a
                // colour.
                sectorPaint.color = colors[i % 2]
                // Sector i starts at −90 (the top) plus i sectors, so prize 1 begins at the top
                // and runs clockwise, as startRotate assumes.
                canvas.drawArc(oval, -90f + i * sector, sector, true, sectorPaint)
                canvas.save()
                // Turning the canvas to the sector middle puts the label in line with its sector,
                // at 0.68 of the radius out; restore undoes the turn before the next sector.
                canvas.rotate((i + 0.5f) * sector, cx, cy)
                canvas.drawText(label(i + 1), cx, cy - r * 0.68f, textPaint)
                canvas.restore()
            }
        }
    }
}
