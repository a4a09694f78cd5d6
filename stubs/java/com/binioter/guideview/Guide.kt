// Stand-in for GuideView (com.binioter.guideview), not served by Maven Central: only the members this app calls.
package com.binioter.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A dark layer over the activity (or a given parent) with a clear hole where the target is, and
 * the components placed around the hole. A tap on the layer dismisses it.
 */
class Guide internal constructor(private val builder: GuideBuilder) {
    private var mask: Mask? = null

    /** Shows the guide over the activity's window (none without an activity). */
    fun show(activity: Activity?) {
        activity ?: return
        attach(activity, activity.window.decorView as ViewGroup)
    }

    /** Shows the guide over [parent]. */
    fun show(activity: Activity, parent: ViewGroup?) {
        attach(activity, parent ?: activity.window.decorView as ViewGroup)
    }

    fun dismiss() {
        val m = mask ?: return
        mask = null
        (m.parent as? ViewGroup)?.removeView(m)
        builder.listener?.onDismiss()
    }

    private fun attach(activity: Activity, parent: ViewGroup) {
        if (mask != null || activity.isFinishing) return
        val m = Mask(activity)
        val inflater = LayoutInflater.from(activity)
        for (c in builder.components) {
            val v = c.getView(inflater) ?: continue
            m.placed[v] = c
            m.addView(v, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Every tap on the layer dismisses it. The library dismisses on a tap only while
        // GuideBuilder.setAutoDismiss is left true.
        m.setOnClickListener { dismiss() }
        parent.addView(m, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = m
        builder.listener?.onShown()
    }

    @SuppressLint("ViewConstructor")
    private inner class Mask(context: Context) : FrameLayout(context) {
        val placed = HashMap<View, Component>()
        /**
         * The shade's alpha and the hole's corner radius are fixed here, and the hole has no
         * padding. The library's GuideBuilder sets these through setAlpha, setHighTargetCorner and
         * setHighTargetPadding.
         */
        private val shade = Paint().apply { color = Color.argb(150, 0, 0, 0) }
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val hole = RectF()

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        /** The target's bounds in this layer's coordinates. */
        private fun target(): Rect? {
            val t = builder.target ?: return null
            if (!t.isAttachedToWindow) return null
            val a = IntArray(2).also { t.getLocationInWindow(it) }
            val b = IntArray(2).also { getLocationInWindow(it) }
            return Rect(a[0] - b[0], a[1] - b[1], a[0] - b[0] + t.width, a[1] - b[1] + t.height)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            val r = target() ?: Rect(width / 2, height / 2, width / 2, height / 2)
            hole.set(r)
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                val c = placed[v] ?: continue
                val w = v.measuredWidth
                val h = v.measuredHeight
                val along = { start: Int, end: Int, size: Int ->
                    when (c.getFitPosition()) {
                        Component.START -> start
                        Component.END -> end - size
                        else -> (start + end - size) / 2
                    }
                }
                var x: Int
                var y: Int
                when (c.getAnchor()) {
                    Component.LEFT -> { x = r.left - w; y = along(r.top, r.bottom, h) }
                    Component.TOP -> { y = r.top - h; x = along(r.left, r.right, w) }
                    Component.RIGHT -> { x = r.right; y = along(r.top, r.bottom, h) }
                    Component.OVER -> { x = along(r.left, r.right, w); y = (r.top + r.bottom - h) / 2 }
                    else -> { y = r.bottom; x = along(r.left, r.right, w) }
                }
                x += c.getXOffset()
                y += c.getYOffset()
                v.layout(x, y, x + w, y + h)
            }
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shade)
            if (!hole.isEmpty) canvas.drawRoundRect(hole, 8 * resources.displayMetrics.density, 8 * resources.displayMetrics.density, clear)
        }
    }
}
