/*
 * Reads a color resource from the application resources, passing the app theme on API 23 and
 * later.
 */
package unnamed

import android.os.Build
import me.hgj.jetpackmvvm.base.Ktx

object ColorResolver {
    fun getColorCompat(colorRes: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Ktx.app.resources.getColor(colorRes, Ktx.app.theme)
        } else {
            Ktx.app.resources.getColor(colorRes)
        }
    }
}
