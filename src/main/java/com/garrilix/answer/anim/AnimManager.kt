/*
 * Moves one icon view across an activity's window, from the centre of a start view to the centre
 * of an end view, shrinking it as it goes, and then removes it. A Builder collects the settings.
 * startAnim reads them at call time, adds an ImageView to the decor view, animates it and records
 * it in flying so that stopAnim can cancel whatever is still moving. Calls may overlap, and each
 * one adds its own icon.
 */
package com.garrilix.answer.anim

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.garrilix.answer.R
import unnamed.DensityUtils

/**
 * Flies an icon (a red packet, energy or a coin, as [Builder.setImageUrl] names it) over the
 * activity from the start view to the end view, telling its listener when it starts and ends.
 */
class AnimManager private constructor(private val b: Builder) {
    enum class AnimModule(val sizeDp: Int) { SMALL(30), BIG(60) }

    interface Listener {
        fun onAnimStart(manager: AnimManager?)
        fun onAnimEnd(manager: AnimManager?)
    }

    private val flying = ArrayList<View>()

    fun startAnim() {
        // If any builder value is missing, or the activity is finishing or destroyed, the call
        // ends with no view added and no listener call.
        val activity = b.activity ?: return
        val start = b.startView ?: return
        val end = b.endView ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val decor = activity.window.decorView as ViewGroup
        val size = DensityUtils.dp2px(b.module.sizeDp)
        // Both centres are measured once, here, so if either view moves during the flight the icon
        // still heads to the old point.
        val from = center(start, decor)
        val to = center(end, decor)
        val icon = ImageView(activity).apply {
            setImageResource(
                when (b.imageUrl) {
                    "red" -> R.mipmap.red_opened_bg
                    "" -> R.mipmap.al_pic_energy
                    else -> R.mipmap.icon_wallet_btn_red
                }
            )
            // Offsetting by half the size puts the icon's centre on the start point: a centre of
            // (120, 310) with a 90px icon gives x = 75 and y = 265.
            x = from[0] - size / 2f
            y = from[1] - size / 2f
        }
        decor.addView(icon, FrameLayout.LayoutParams(size, size))
        flying.add(icon)
        b.listener?.onAnimStart(this)
        icon.animate().x(to[0] - size / 2f).y(to[1] - size / 2f).scaleX(0.6f).scaleY(0.6f)
            .setDuration(b.duration).setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                remove(icon)
                b.listener?.onAnimEnd(this)
            }.start()
    }

    /** Stops the icons still flying and takes them away, telling the end of each, as Android's animators tell a cancelled one's. */
    fun stopAnim() {
        // Iterates over a copy because remove() deletes from flying during the loop.
        for (v in ArrayList(flying)) {
            v.animate().cancel()
            remove(v)
            b.listener?.onAnimEnd(this)
        }
    }

    private fun remove(v: View) {
        flying.remove(v)
        (v.parent as? ViewGroup)?.removeView(v)
    }

    private fun center(v: View, root: View): FloatArray {
        val a = IntArray(2)
        val r = IntArray(2)
        v.getLocationInWindow(a)
        root.getLocationInWindow(r)
        // Window positions of both views are subtracted, which puts the result in the root's
        // coordinates, and then half the size is added. For example, a 40x20 view at (100, 300)
        // under a root at (0, 0) gives (120, 310).
        return floatArrayOf(a[0] - r[0] + v.width / 2f, a[1] - r[1] + v.height / 2f)
    }

    /**
     * The manager keeps this builder object rather than a copy, so setters called after build()
     * affect later startAnim calls.
     */
    class Builder {
        internal var activity: Activity? = null
        internal var startView: View? = null
        internal var endView: View? = null
        internal var listener: Listener? = null
        internal var imageUrl: String = ""
        internal var duration: Long = 800L
        internal var module: AnimModule = AnimModule.SMALL

        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setStartView(view: View) = apply { startView = view }
        fun setEndView(view: View) = apply { endView = view }
        fun setListener(listener: Listener) = apply { this.listener = listener }
        fun setImageUrl(url: String) = apply { imageUrl = url }
        fun setDuration(millis: Long) = apply { duration = millis }
        fun setAnimModule(module: AnimModule) = apply { this.module = module }
        fun build() = AnimManager(this)
    }
}
