package com.garrilix.answer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.stubserver.StubServer
import com.garrilix.walk.open
import com.garrilix.walk.pass
import com.garrilix.walk.shutdown
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnswerHomeTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun quizHomeShowsItsContentInThePullLayoutAndReloadsOnPull() {
        val act = open(AnswerHomeFragment())
        val pull = act.findViewById<PullRefreshLayout>(R.id.pull_refresh_layout)
        val start = act.findViewById<View>(R.id.iv_start_up)
        waitUntil { start.isShown && pull.height > 0 }
        assertTrue(generateSequence(start.parent) { it.parent }.any { it === pull })

        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = pull.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 50f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 50f + it * 40f); pass(16) }
        touch(MotionEvent.ACTION_UP, 450f)
        assertTrue(pull.isRefreshing)
        // The home answer comes back from the server stand-in and puts the spinner away.
        waitUntil { !pull.isRefreshing }
    }
}
