// Stand-in for ShapeView (com.hjq.shape), not served by Maven Central: only the members this app calls.
package com.hjq.shape.builder

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.garrilix.walk.R

/**
 * A Shape view's background: a GradientDrawable built from the view's shape_* attributes and the
 * setters below. The shadow and stroke-gradient attributes are read by nothing here.
 */
class ShapeDrawableBuilder(private val view: View, attrs: AttributeSet?) {
    private var shape = GradientDrawable.RECTANGLE
    private var width = -1
    private var height = -1
    private var solid = 0
    private val solidStates = arrayOfNulls<Int>(4)
    private val radii = FloatArray(4)
    private var gradient: IntArray? = null
    private var angle = 0
    private var gradientType = GradientDrawable.LINEAR_GRADIENT
    private var gradientRadius = 0f
    private var centerX = 0.5f
    private var centerY = 0.5f
    private var useLevel = false
    private var stroke = 0
    private val strokeStates = arrayOfNulls<Int>(4)
    private var strokeWidth = 0
    private var dashWidth = 0f
    private var dashGap = 0f
    private var innerRadius = -1
    private var innerRadiusRatio = 3f
    private var thickness = -1
    private var thicknessRatio = 9f

    init {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        val used = a.indexCount > 0
        shape = a.getInt(R.styleable.ShapeView_shape, shape)
        width = a.getDimensionPixelSize(R.styleable.ShapeView_shape_width, width)
        height = a.getDimensionPixelSize(R.styleable.ShapeView_shape_height, height)
        solid = a.getColor(R.styleable.ShapeView_shape_solidColor, solid)
        intArrayOf(R.styleable.ShapeView_shape_solidPressedColor, R.styleable.ShapeView_shape_solidSelectedColor,
            R.styleable.ShapeView_shape_solidFocusedColor, R.styleable.ShapeView_shape_solidDisabledColor)
            .forEachIndexed { i, id -> if (a.hasValue(id)) solidStates[i] = a.getColor(id, 0) }
        val r = a.getDimension(R.styleable.ShapeView_shape_radius, 0f)
        intArrayOf(R.styleable.ShapeView_shape_topLeftRadius, R.styleable.ShapeView_shape_topRightRadius,
            R.styleable.ShapeView_shape_bottomLeftRadius, R.styleable.ShapeView_shape_bottomRightRadius)
            .forEachIndexed { i, id -> radii[i] = a.getDimension(id, r) }
        if (a.hasValue(R.styleable.ShapeView_shape_startColor) && a.hasValue(R.styleable.ShapeView_shape_endColor)) {
            val start = a.getColor(R.styleable.ShapeView_shape_startColor, 0)
            val end = a.getColor(R.styleable.ShapeView_shape_endColor, 0)
            gradient = if (a.hasValue(R.styleable.ShapeView_shape_centerColor))
                intArrayOf(start, a.getColor(R.styleable.ShapeView_shape_centerColor, 0), end) else intArrayOf(start, end)
        }
        angle = a.getInt(R.styleable.ShapeView_shape_angle, angle)
        gradientType = a.getInt(R.styleable.ShapeView_shape_gradientType, gradientType)
        gradientRadius = a.getDimension(R.styleable.ShapeView_shape_gradientRadius, gradientRadius)
        centerX = a.getFloat(R.styleable.ShapeView_shape_centerX, centerX)
        centerY = a.getFloat(R.styleable.ShapeView_shape_centerY, centerY)
        useLevel = a.getBoolean(R.styleable.ShapeView_shape_useLevel, useLevel)
        stroke = a.getColor(R.styleable.ShapeView_shape_strokeColor, stroke)
        intArrayOf(R.styleable.ShapeView_shape_strokePressedColor, R.styleable.ShapeView_shape_strokeSelectedColor,
            R.styleable.ShapeView_shape_strokeFocusedColor, R.styleable.ShapeView_shape_strokeDisabledColor)
            .forEachIndexed { i, id -> if (a.hasValue(id)) strokeStates[i] = a.getColor(id, 0) }
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, strokeWidth)
        dashWidth = a.getDimension(R.styleable.ShapeView_shape_dashWidth, dashWidth)
        dashGap = a.getDimension(R.styleable.ShapeView_shape_dashGap, dashGap)
        innerRadius = a.getDimensionPixelSize(R.styleable.ShapeView_shape_innerRadius, innerRadius)
        innerRadiusRatio = a.getFloat(R.styleable.ShapeView_shape_innerRadiusRatio, innerRadiusRatio)
        thickness = a.getDimensionPixelSize(R.styleable.ShapeView_shape_thickness, thickness)
        thicknessRatio = a.getFloat(R.styleable.ShapeView_shape_thicknessRatio, thicknessRatio)
        a.recycle()
        if (used) intoBackground()
    }

    fun setSolidColor(color: Int): ShapeDrawableBuilder {
        solid = color
        solidStates.fill(null)
        gradient = null
        return this
    }

    fun setCornerRadius(radius: Float): ShapeDrawableBuilder {
        radii.fill(radius)
        return this
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float): ShapeDrawableBuilder {
        radii[0] = topLeft
        radii[1] = topRight
        radii[2] = bottomLeft
        radii[3] = bottomRight
        return this
    }

    /** A new drawable from the current settings. */
    fun buildBackgroundDrawable(): Drawable = GradientDrawable().also { d ->
        d.shape = shape
        d.setSize(width, height)
        val g = gradient
        if (g != null) {
            d.colors = g
            d.orientation = orientation(angle)
            d.gradientType = gradientType
            d.gradientRadius = gradientRadius
            d.setGradientCenter(centerX, centerY)
            d.setUseLevel(useLevel)
        } else {
            d.color = states(solid, solidStates)
        }
        if (shape == GradientDrawable.RECTANGLE) {
            d.cornerRadii = floatArrayOf(radii[0], radii[0], radii[1], radii[1], radii[3], radii[3], radii[2], radii[2])
        }
        if (shape == GradientDrawable.RING) {
            if (innerRadius >= 0) d.innerRadius = innerRadius else d.innerRadiusRatio = innerRadiusRatio
            if (thickness >= 0) d.thickness = thickness else d.thicknessRatio = thicknessRatio
        }
        if (strokeWidth > 0) d.setStroke(strokeWidth, states(stroke, strokeStates), dashWidth, dashGap)
    }

    /** Builds the drawable and makes it the view's background. */
    fun intoBackground(): Drawable = buildBackgroundDrawable().also { view.background = it }

    fun build(): Drawable = intoBackground()

    /** The same, for the app's Java callers (under another name in Kotlin, where apply { } is the scope function). */
    @JvmName("apply")
    fun applyBackground(): Drawable = intoBackground()

    private fun states(normal: Int, special: Array<Int?>): ColorStateList {
        val sets = ArrayList<IntArray>()
        val colors = ArrayList<Int>()
        STATES.forEachIndexed { i, s -> special[i]?.let { sets.add(s); colors.add(it) } }
        sets.add(IntArray(0))
        colors.add(normal)
        return ColorStateList(sets.toTypedArray(), colors.toIntArray())
    }

    private fun orientation(angle: Int) = when (((angle % 360) + 360) % 360 / 45) {
        1 -> GradientDrawable.Orientation.BL_TR
        2 -> GradientDrawable.Orientation.BOTTOM_TOP
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.RIGHT_LEFT
        5 -> GradientDrawable.Orientation.TR_BL
        6 -> GradientDrawable.Orientation.TOP_BOTTOM
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }

    private companion object {
        val STATES = arrayOf(
            intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_enabled)
        )
    }
}
