// Stand-in for ShapeView (com.hjq.shape), not served by Maven Central: only the members this app calls.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.hjq.shape.builder.ShapeDrawableBuilder

/** An ImageView whose background is drawn from its shape_* attributes. */
open class ShapeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this, attrs)
}
