/*
 * Extension that loads a drawable resource through AppCompatResources.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.AppConfig

/**
 * 获取图片
 */
fun Context.getDrawable(@DrawableRes i: Int): Drawable? {
    // The receiver Context is ignored; AppConfig.instance resolves it.
    return AppCompatResources.getDrawable(AppConfig.instance, i)
}
