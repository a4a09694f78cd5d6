package com.garrilix.common.widget.wheelsurfview

import android.animation.ValueAnimator
import android.widget.ImageView

/** Callbacks of a [WheelSurfView] spin. */
interface RotateListener {
    /** The centre button was tapped; the owner decides whether to spin. */
    fun rotateBefore(view: ImageView?)

    /** Each frame of the spin. */
    fun rotating(valueAnimator: ValueAnimator?)

    /** The wheel stopped on prize [position] (1-based) labelled [des]. */
    fun rotateEnd(position: Int, des: String?)
}
