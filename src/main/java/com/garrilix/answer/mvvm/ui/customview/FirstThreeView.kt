/*
 * Builds a vertical column in code: a 48dp avatar over a name line and a pass line, centred
 * horizontally. Callers push data through the three setters. The avatar loads through Glide, and
 * the pass text is parsed as HTML.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import unnamed.DensityUtils

/** One of the rank's first three: avatar, name and what was reached (HTML). */
class FirstThreeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val head = ImageView(context)
    private val name = TextView(context)
    private val pass = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // dp2px converts the size, so the avatar stays 48dp square at every screen density.
        val size = DensityUtils.dp2px(48)
        addView(head, LayoutParams(size, size))
        name.gravity = Gravity.CENTER
        pass.gravity = Gravity.CENTER
        addView(name, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(pass, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setHeadImg(url: String) {
        // An empty URL clears the image instead of loading. Glide.with(this) ties the load to the
        // host of this view.
        if (url.isEmpty()) head.setImageDrawable(null) else Glide.with(this).load(url).into(head)
    }

    fun setName(text: String) {
        name.text = text
    }

    fun setPass(html: String) {
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks, and this
        // overload needs API 24 or later.
        pass.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }
}
