package com.garrilix.jxjb

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFallingFragment
import com.garrilix.jxjb.redenveloprain.view.RedPacketFallingView
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinFinishDialog
import com.garrilix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.garrilix.walk.shutdown
import com.garrilix.walk.open
import com.garrilix.walk.pass
import com.garrilix.walk.views
import com.garrilix.walk.gold

@RunWith(RobolectricTestRunner::class)
class RedRainTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.shutdown()

    /** One frame of the rain drawn, then a tap at every point of a coarse grid. */
    private fun frameAndTaps(view: RedPacketFallingView, canvas: Canvas) {
        view.draw(canvas)
        val step = 24 * view.resources.displayMetrics.density
        var y = step / 2
        while (y < view.height) {
            var x = step / 2
            while (x < view.width) {
                val t = SystemClock.uptimeMillis()
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
                x += step
            }
            y += step
        }
    }

    @Test
    fun roundCountsTheTappedPacketsAndPaysThem() {
        val before = gold()
        val page = RedEnvelopRainFallingFragment()
        val act = open(page)
        val view = act.findViewById<RedPacketFallingView>(com.garrilix.walk.R.id.red_falling_view)
        waitUntil { view.width > 0 && act.findViewById<android.widget.TextView>(com.garrilix.walk.R.id.left_time_tv).text.isNotEmpty() }
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        var dialog: RedFallResultCoinFinishDialog? = null
        var frames = 0
        while (dialog == null) {
            check(++frames < 500) { "the round did not end" }
            frameAndTaps(view, canvas)
            pass(200)
            Thread.sleep(20)
            dialog = views(act.window.decorView).filterIsInstance<RedFallResultCoinFinishDialog>().firstOrNull()
        }
        val tapped = view.clickCount
        assertTrue(tapped > 0)
        waitUntil { gold() == before + tapped * RedEnvelopRainFallingFragment.PACKET_GOLD }
        val binding = androidx.databinding.DataBindingUtil.getBinding<com.garrilix.walk.databinding.DialogRedCoinFinishResultBinding>(dialog.popupImplView)!!
        assertEquals((tapped * RedEnvelopRainFallingFragment.PACKET_GOLD).toString(), binding.coinAmountTv.text.toString())
        binding.withdrawTv.performClick()
        pass(500)
        assertTrue(act.isFinishing)
    }
}
