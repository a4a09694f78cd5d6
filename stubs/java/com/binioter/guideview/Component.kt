// Stand-in for GuideView (com.binioter.guideview), not served by Maven Central: only the members this app calls.
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * A view the guide shows beside its highlighted target. [getAnchor] is the side of the target it sits on
 * (LEFT, TOP, RIGHT, BOTTOM or OVER), [getFitPosition] its alignment along that side (START, END, CENTER),
 * [getXOffset] and [getYOffset] its x and y offsets in pixels.
 */
interface Component {
    fun getView(inflater: LayoutInflater): View?
    fun getAnchor(): Int
    fun getFitPosition(): Int
    fun getXOffset(): Int
    fun getYOffset(): Int

    companion object {
        const val LEFT = 1
        const val TOP = 2
        const val RIGHT = 3
        const val BOTTOM = 4
        const val OVER = 5
        const val START = 16
        const val END = 32
        const val CENTER = 48
    }
}
