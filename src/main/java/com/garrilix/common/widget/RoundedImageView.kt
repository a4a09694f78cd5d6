/*
 * Draws the image through a clip path rebuilt each frame from the view size, either a rounded
 * rectangle or an oval. It then strokes the same path on top as the border. The rectangle is inset
 * by half the border width, so the stroke stays inside the view.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.common.R

/**
 * An ImageView clipped to rounded corners (riv_cornerRadius, 6dp by default) or to an oval
 * (riv_oval), with an optional border.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val cornerRadius: Float
    private val oval: Boolean
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_cornerRadius, 6 * resources.displayMetrics.density)
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false)
        borderPaint.strokeWidth = a.getDimension(R.styleable.RoundedImageView_riv_borderWidth, 0f)
        borderPaint.color = a.getColor(R.styleable.RoundedImageView_riv_borderColor, 0)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // For example, a 4 px border insets the rect by 2 px. The stroke, centred on the path,
        // then covers 0 to 4 px.
        val inset = borderPaint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        path.reset()
        if (oval) path.addOval(rect, Path.Direction.CW) else path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
        // Drawn after restore so the clip does not cut the border. It is skipped when the width is
        // 0 or the colour is 0, and 0 is the colour's default.
        if (borderPaint.strokeWidth > 0 && borderPaint.color != 0) canvas.drawPath(path, borderPaint)
    }
}
