// Stand-in for ShapeView (com.hjq.shape), not served by Maven Central: only the members this app calls.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

/** A LinearLayout whose background is drawn from its shape_* attributes. */
open class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}
