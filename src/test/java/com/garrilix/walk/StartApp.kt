package com.garrilix.walk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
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
 * launches HomeActivity under Robolectric, opens each tab in turn and writes a screenshot of each
 * to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = startStubServer()
        RuntimeEnvironment.getApplication().setToolIp("127.0.0.1")
        pacedFrames()
        val out = File("target/screens").apply { mkdirs() }
        bindStepService(RuntimeEnvironment.getApplication())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val shots = home.tabs.indices.map { index ->
            home.selectTab(index)
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
            File(out, "tab_${index}.png").also { shoot(home.window.decorView, it) }
        }.ifEmpty { listOf(File(out, "home.png").also { shoot(home.window.decorView, it) }) }
        shots.forEach { println("screenshot: ${it.absolutePath}") }
        server.stop()
    }

    private fun shoot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
