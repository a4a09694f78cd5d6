/*
 * Starts the stub server, points the app at the local host, then drives HomeActivity under
 * Robolectric with native graphics and writes a PNG of each tab. For each tab it clicks the bar
 * entry, lets about two seconds of looper time pass, closes any full-screen overlay through its
 * close control, and then draws the decor view into a bitmap. The first tab may also carry the new
 * user's withdraw offer; that offer is captured before it is closed. ToolWebActivity is started
 * last and captured as tools.png.
 */
package com.garrilix.walk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garrilix.bsdn.activity.ToolWebActivity
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment
import unnamed.setToolIp
import java.io.File

/**
 * The README's start command: starts the server stand-in on 127.0.0.1, points the app at it,
 * launches HomeActivity under Robolectric, opens each tab in turn by its tab and writes a screenshot
 * of each to target/screens/, a full-screen ad closed first by its close control; then the tools'
 * own start, ToolWebActivity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = startStubServer()
        // The tool address is set before any activity is built, so pages created afterwards use
        // the local server.
        RuntimeEnvironment.getApplication().setToolIp("127.0.0.1")
        pacedFrames()
        // mkdirs makes the whole target/screens path if it is missing and does nothing if it
        // already exists.
        val out = File("target/screens").apply { mkdirs() }
        bindStepService(RuntimeEnvironment.getApplication())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bar = home.findViewById<LinearLayout>(R.id.home_tabs)
        // One file per tab, in bar order, named tab_0.png, tab_1.png and so on.
        val shots = home.tabs.indices.map { index ->
            bar.getChildAt(index).performClick()
            // Two seconds of the looper's clock, paced in real time, so that the stand-in's answers land and are laid out.
            repeat(40) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(25) }
            closeFullScreenAds(home)
            // The one-time withdraw offer to a new user shows over the first tab: shot, then closed by its close control.
            if (index == 0 && targetOffer(home) != null) {
                File(out, "offer.png").also { shoot(home.window.decorView, it) }.also { println("screenshot: ${it.absolutePath}") }
                closeTargetOffer(home)
            }
            File(out, "tab_${index}.png").also { shoot(home.window.decorView, it) }
        }.ifEmpty { listOf(File(out, "home.png").also { shoot(home.window.decorView, it) }) }
        val tools = Robolectric.buildActivity(ToolWebActivity::class.java).setup().get()
        // Two seconds of looper time let the tools page load before it is drawn.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        (shots + File(out, "tools.png").also { shoot(tools.window.decorView, it) }).forEach { println("screenshot: ${it.absolutePath}") }
        server.stop()
    }

    /** A full-screen ad stand-in lies over the page's content: closed by its close control, as a user would. */
    private fun closeFullScreenAds(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // More than one child under the content frame means something has been laid over the page;
        // the topmost, last child is searched first.
        while (content.childCount > 1) {
            // If the overlay has no view described as close, the method gives up rather than
            // looping for ever, and the overlay stays in the screenshot.
            val close = views(content.getChildAt(content.childCount - 1)).firstOrNull { it.contentDescription == "close" } ?: return
            close.performClick()
            // A second of looper time lets the click remove the overlay before the child count is
            // checked again.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        }
    }

    private fun shoot(view: View, file: File) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw. Under the class's xhdpi qualifier, one dp is two pixels, so a 360 dp wide window
        // gives a 720 pixel wide image.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
