// Stand-in for the picker library (me.simple.picker), not served by Maven Central: only the members this app calls.
package me.simple.picker.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A wheel of text items: five rows, the middle one selected and drawn larger and darker. Dragging
 * turns the wheel, a fling turns it further, and it always comes to rest on an item; the listener
 * hears the position it rests on whenever that changes.
 */
open class TextPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val itemHeight = 44 * density
    private val visibleCount = 5
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val linePaint = Paint().apply { color = 0xFFE5E5E5.toInt(); strokeWidth = density }
    private var items: List<String> = emptyList()
    private var listener: ((Int) -> Unit)? = null
    private var offset = 0f
    private var lastY = 0f
    private var velocity: VelocityTracker? = null
    private var settle: ValueAnimator? = null

    /** The item at rest in the middle row. */
    private var selectedPosition = 0
    private var lastReported = -1

    fun setData(data: List<String>) {
        items = ArrayList(data)
        selectedPosition = selectedPosition.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        offset = 0f
        invalidate()
    }

    private fun select(position: Int) {
        if (items.isEmpty()) return
        settle?.cancel()
        offset = 0f
        changeTo(position.coerceIn(0, items.size - 1))
        invalidate()
    }

    /** Selects the item equal to [item], if the data holds one. */
    fun selectedItem(item: String) {
        val i = items.indexOf(item)
        if (i >= 0) select(i)
    }

    /** Sets who hears the resting position. */
    fun addOnSelectedItemListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = resolveSize((itemHeight * visibleCount).toInt(), heightMeasureSpec)
        setMeasuredDimension(resolveSize((80 * density).toInt(), widthMeasureSpec), h)
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        canvas.drawLine(0f, cy - itemHeight / 2, width.toFloat(), cy - itemHeight / 2, linePaint)
        canvas.drawLine(0f, cy + itemHeight / 2, width.toFloat(), cy + itemHeight / 2, linePaint)
        for (i in -visibleCount / 2 - 1..visibleCount / 2 + 1) {
            val index = selectedPosition + i
            if (index !in items.indices) continue
            val y = cy + i * itemHeight + offset
            val near = (1f - abs(y - cy) / (itemHeight * (visibleCount / 2 + 1))).coerceIn(0f, 1f)
            paint.textSize = (14 + 4 * near) * resources.displayMetrics.scaledDensity
            paint.color = if (abs(y - cy) < itemHeight / 2) 0xFF333333.toInt() else 0xFF999999.toInt()
            paint.alpha = (255 * (0.3f + 0.7f * near)).toInt()
            canvas.drawText(items[index], width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                settle?.cancel()
                lastY = event.y
                velocity = VelocityTracker.obtain()
                velocity?.addMovement(event)
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                velocity?.addMovement(event)
                scrollBy(event.y - lastY)
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocity?.addMovement(event)
                velocity?.computeCurrentVelocity(1000)
                val v = velocity?.yVelocity ?: 0f
                velocity?.recycle()
                velocity = null
                val turns = (v / (itemHeight * 6)).roundToInt()
                settleAt(offset + turns * itemHeight)
            }
        }
        return true
    }

    /** Moves the wheel by [dy] pixels, stepping the middle item as rows pass the centre. */
    private fun scrollBy(dy: Float) {
        offset += dy
        while (offset > itemHeight / 2 && selectedPosition > 0) {
            selectedPosition--
            offset -= itemHeight
        }
        while (offset < -itemHeight / 2 && selectedPosition < items.size - 1) {
            selectedPosition++
            offset += itemHeight
        }
        offset = offset.coerceIn(if (selectedPosition == items.size - 1) 0f else -itemHeight, if (selectedPosition == 0) 0f else itemHeight)
        invalidate()
    }

    private fun settleAt(target: Float) {
        val from = offset
        val steps = (target / itemHeight).roundToInt()
        val end = steps * itemHeight
        settle = ValueAnimator.ofFloat(0f, 1f).setDuration(200L + 60L * abs(steps).coerceAtMost(10)).apply {
            var done = 0f
            addUpdateListener {
                val now = from + (end - from) * (it.animatedValue as Float)
                scrollBy(now - from - done)
                done = now - from
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    scrollBy(-offset)
                    offset = 0f
                    changeTo(selectedPosition)
                    invalidate()
                }
            })
            start()
        }
    }

    private fun changeTo(position: Int) {
        selectedPosition = position
        if (position != lastReported) {
            lastReported = position
            listener?.invoke(position)
        }
    }
}
