package com.garrilix.common.helper

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions

object ImageHelper {
    /** Glide options using [defaultImg] (a drawable or drawable resource id) as placeholder, error and fallback. */
    @JvmStatic
    fun defaultOptions(defaultImg: Any?): RequestOptions {
        val options = RequestOptions()
        return when (defaultImg) {
            is Drawable -> options.placeholder(defaultImg).error(defaultImg).fallback(defaultImg)
            is Int -> if (defaultImg != 0) options.placeholder(defaultImg).error(defaultImg).fallback(defaultImg) else options
            else -> options
        }
    }
}
