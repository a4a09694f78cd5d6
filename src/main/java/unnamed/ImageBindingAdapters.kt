/*
 * Provides static data-binding adapters that load images into an ImageView through Glide. They
 * cover plain loads with ImageHelper's default options, rounded-corner loads that keep GIFs
 * animated, circle-cropped loads with an optional placeholder drawable, and a choice between a
 * local resource id and a drawable.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garrilix.common.helper.ImageHelper

object ImageBindingAdapters {
    /**
     * 资源id加载图片，网络，本地
     */
    @BindingAdapter(
        value = ["loadImg", "defaultImg"],
        requireAll = false
    )
    @JvmStatic
    fun loadImage(view: ImageView, url: Any?, @SuppressLint("UseCompatLoadingForDrawables") defaultImg: Any?) {
        // url is handed to Glide unchanged; defaultImg only shapes the request options built by
        // ImageHelper.defaultOptions.
        Glide.with(view).load(url).apply(ImageHelper.defaultOptions(defaultImg)).into(view)
    }



    @BindingAdapter(value = ["loadRoundedImg", "defaultImg", "roundingRadius"],
        requireAll = false)
    @JvmStatic
    fun loadRoundedImage(view: ImageView, url: Any?, @SuppressLint("UseCompatLoadingForDrawables") defaultImg: Any?, @Dimension(unit = Dimension.DP) radius: Int?) {
        // Only a String ending in lower-case .gif takes this animated path, and it skips the
        // rounded-corner transform; a .GIF suffix or a non-String url goes the bitmap path.
        if (url is String && url.endsWith(".gif")) {
            Glide.with(view).asGif().format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(url)
               .apply(ImageHelper.defaultOptions(defaultImg)).into(view)
            return
        }

        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image; a
        // null radius falls back to 5 before the dp conversion.
        val option = ImageHelper.defaultOptions(defaultImg)
        Glide.with(view)

            .load(url)
            .apply(option)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners((radius ?: 5).dp),
                )
            )
            .into(view)
    }

    /**
     * With requireAll left at its default, both circleImg and defaultCircleImg must be set in a
     * layout for this adapter to apply.
     */
    @BindingAdapter(
        value = ["circleImg", "defaultCircleImg"]
    )
    @JvmStatic
    fun loadCircleImage(view: ImageView, url: Any?, defaultImage: Drawable?) {
        if (url != null) {
            // When defaultImage is given, it fills the placeholder, error and fallback slots and
            // is circle-cropped like the loaded image.
            val option = if (defaultImage == null) RequestOptions()
                .circleCrop() else RequestOptions()
                .placeholder(defaultImage)
                .error(defaultImage)
                .fallback(defaultImage)
                .circleCrop()
            Glide.with(view.context).load(url).apply(option).into(view)
        } else {
            // With no url, defaultImage itself is loaded and circle-cropped.
            Glide.with(view).asDrawable().load(defaultImage).apply(RequestOptions().circleCrop()).into(view)
        }
    }

    @BindingAdapter(
        value = ["loadLocalImage", "drawableImg"]
    )
    @JvmStatic
    fun loadLocalImage(view: ImageView, @DrawableRes resId: Int, drawableImg: Drawable) {
        // A resId of 0 means no resource, so the drawable is shown instead.
        if (resId != 0) {
            view.setImageResource(resId)
        } else {
            view.setImageDrawable(drawableImg)
        }
    }
}
