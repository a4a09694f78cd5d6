/*
 * Wraps Glide loading into an ImageView, with optional gray or white placeholders, a circle crop,
 * or rounded corners. Every method does nothing when the context is null. Otherwise Glide.with
 * ties the request to that context's lifecycle, and into() replaces any earlier request on the
 * same view.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.library_mvvm.R

object ImageLoader {

    // 预定义的灰色占位符选项
    private val grayOptions = RequestOptions()
        .placeholder(R.color.gray)
        .error(R.color.gray)
        .fallback(R.color.gray)

    // 预定义的白色占位符选项
    private val whiteOptions = RequestOptions()
        .placeholder(R.color.white)
        .error(R.color.white)
        .fallback(R.color.white)

    /**
     * 加载图片
     */
    fun loadImage(context: Context?, url: Any, imageView: ImageView) {
        // A null context skips the load entirely: the view keeps its current image and no
        // placeholder is shown.
        context?.let {
            Glide.with(it).load(url).into(imageView)
        }
    }

    /**
     * 加载图片（灰色占位符）
     */
    fun loadWithGrayPlaceholder(context: Context?, url: Any, imageView: ImageView) {
        context?.let {
            Glide.with(it).load(url).apply(grayOptions).into(imageView)
        }
    }

    /**
     * 加载图片（白色占位符）
     */
    fun loadWithWhitePlaceholder(context: Context?, url: Any, imageView: ImageView) {
        context?.let {
            Glide.with(it).load(url).apply(whiteOptions).into(imageView)
        }
    }

    /**
     * 加载圆形图片
     */
    fun loadCircle(context: Context?, url: Any, imageView: ImageView) {
        context?.let {
            Glide.with(it)
                .load(url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }
    }

    /**
     * 加载圆角图片
     */
    fun loadRoundedCorners(
        context: Context?,
        url: Comparable<*>?,
        imageView: ImageView,
        radiusDp: Float
    ) {
        context?.let {
            // The radius is given in dp and converted to pixels for RoundedCorners. Because url is
            // nullable here, a null url shows the gray fallback instead of an image.
            val roundedRequestOptions = RequestOptions.bitmapTransform(
                RoundedCorners(dpToPx(radiusDp))
            ).placeholder(R.color.gray)
                .error(R.color.gray)
                .fallback(R.color.gray)

            Glide.with(it)
                .load(url)
                .apply(roundedRequestOptions)
                .into(imageView)
        }
    }

    /**
     * 加载带缩放裁剪的圆角图片
     */
    fun loadCenterCropRounded(
        context: Context?,
        url: Any,
        imageView: ImageView,
        radius: Int
    ) {
        context?.let {
            // MultiTransformation runs CenterCrop first, so the corners are rounded on the cropped
            // bitmap. Here the radius is already in pixels, unlike radiusDp in loadRoundedCorners.
            Glide.with(it)
                .load(url)
                .apply(grayOptions)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
                .into(imageView)
        }
    }

}
