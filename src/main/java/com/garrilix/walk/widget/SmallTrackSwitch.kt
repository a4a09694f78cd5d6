/*
 * The thumb and track are built in code from dp sizes and two-state colour lists, so no drawable
 * resources are needed.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** A switch with a slim track and a round thumb larger than the track. */
class SmallTrackSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchCompat(context, attrs) {
    init {
        val d = resources.displayMetrics.density
        // ColorStateList takes the first matching state set, so the checked set comes first and
        // the empty set, which matches everything, comes last.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        thumbDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setSize((20 * d).toInt(), (20 * d).toInt())
            setStroke((1 * d).toInt(), Color.parseColor("#22000000"))
            color = ColorStateList(states, intArrayOf(Color.parseColor("#FF7A1A"), Color.WHITE))
        }
        val track = GradientDrawable().apply {
            cornerRadius = 4 * d
            setSize((36 * d).toInt(), (8 * d).toInt())
            color = ColorStateList(states, intArrayOf(Color.parseColor("#FFC9A3"), Color.parseColor("#DDDDDD")))
        }
        // The 6dp top and bottom inset makes the 8dp track 20dp tall, the thumb's height, so the
        // track sits centred on the thumb.
        trackDrawable = InsetDrawable(track, 0, (6 * d).toInt(), 0, (6 * d).toInt())
    }
}
