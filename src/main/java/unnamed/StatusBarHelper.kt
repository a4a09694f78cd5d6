/*
 * Styles the status bar through one Window edit and two decor-view flag changes. Every other
 * public method only forwards, under another name, to getStatusBarHeight, setTransparent,
 * applyStatusBar or setLightMode. activityOf turns an Any? host into an Activity, so a detached
 * Fragment, a plain Context or null makes the styling calls do nothing. Each call reads the
 * current systemUiVisibility and then ORs bits in or masks one out, so flags set by earlier calls
 * survive.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Status bar styling of an Activity or a Fragment's activity. The "transparent" family lets the content draw under a see-through status
 * bar (pages then pad a placeholder to [getStatusBarHeight]); light mode gives dark icons for
 * light pages, dark mode light icons.
 */
@Suppress("DEPRECATION")
object StatusBarHelper {
    /** The activity of [host]: an Activity itself, or a Fragment's activity. */
    private fun activityOf(host: Any?): Activity? = when (host) {
        is Activity -> host
        is Fragment -> host.activity
        else -> null
    }

    /** Status bar height in px; [host] is a Context or a Fragment. */
    @JvmStatic
    fun getStatusBarHeight(host: Any?): Int {
        // A Fragment gives its context, which is null when the Fragment is detached; any other
        // host, or null, yields 0.
        val context = (host as? Context) ?: (host as? Fragment)?.context
        val res = (context ?: return 0).resources
        // The platform dimen is looked up by name; getIdentifier returns 0 when it is missing, and
        // the id > 0 check turns that into a height of 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic fun height(host: Any?) = getStatusBarHeight(host)
    @JvmStatic fun getHeight(host: Any?) = getStatusBarHeight(host)

    @JvmStatic
    fun setWindowTransparent(window: Window?) {
        val w = window ?: return
        // statusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS clear, so both flags are settled before the color is set.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lets the content start under the bar and LAYOUT_STABLE keeps insets
        // steady; the OR keeps any light-icon bit already set.
        w.decorView.systemUiVisibility = w.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        w.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic fun setTransparentStatusBar(window: Window?) = setWindowTransparent(window)
    @JvmStatic fun setTransparent(host: Any?) = setWindowTransparent(activityOf(host)?.window)
    @JvmStatic fun translucent(host: Any?) = setTransparent(host)
    @JvmStatic fun setTranslucent(host: Any?) = setTransparent(host)
    @JvmStatic fun setTranslucentStatus(host: Any?) = setTransparent(host)
    @JvmStatic fun setTranslucentStatusBar(host: Any?) = setTransparent(host)
    @JvmStatic fun setStatusBarTransparent(host: Any?) = setTransparent(host)
    @JvmStatic fun initStatusBar(host: Any?) = setTransparent(host)
    @JvmStatic fun setup(host: Any?) = setTransparent(host)
    /**
     * Neither of these two takes a color or a height; both only apply transparency, like
     * setTransparent.
     */
    @JvmStatic fun setStatusBarColor(host: Any?) = setTransparent(host)
    @JvmStatic fun setStatusBarHeight(host: Any?) = setTransparent(host)

    /** Transparent bar with dark icons, the style of the app's light pages. */
    @JvmStatic
    fun applyStatusBar(host: Any?) {
        // Both steps OR into systemUiVisibility without clearing each other's bits, so the result
        // carries both.
        setTransparent(host)
        setLightMode(host)
    }

    @JvmStatic fun applyStatusBarStyle(host: Any?) = applyStatusBar(host)
    @JvmStatic fun refreshStatusBar(host: Any?) = applyStatusBar(host)
    @JvmStatic fun resetStatusBar(host: Any?) = applyStatusBar(host)

    /** Dark status bar icons. */
    @JvmStatic
    fun setLightMode(host: Any?) {
        val decor = activityOf(host)?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    @JvmStatic fun lightMode(host: Any?) = setLightMode(host)
    @JvmStatic fun setStatusBarLight(host: Any?) = setLightMode(host)

    /** Light status bar icons. */
    @JvmStatic
    fun setDarkMode(host: Any?) {
        val decor = activityOf(host)?.window?.decorView ?: return
        // Only the light-status bit is cleared, so the layout flags from setWindowTransparent stay
        // in place.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
