package com.garrilix.walk

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.today.step.lib.TodayStepService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper (its clock too) while the server stand-in and background work go on in their
 * own threads, until [done] holds; fails with [message] after [timeoutMs] of real time.
 */
fun waitUntil(timeoutMs: Long = 15_000, sleepMs: Long = 10, message: () -> String = { "timed out" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end, message)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(sleepMs)
    }
    ShadowLooper.idleMainLooper()
}

/** Frames only as the looper's clock moves on, 16 ms apart: ever-repeating animations would otherwise keep an idle looper busy for good. */
fun pacedFrames() {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
}

/** The step service as the system binds it: Robolectric hands out no binder by itself. */
fun bindStepService(app: Application) {
    val service = Robolectric.buildService(TodayStepService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), service.onBind(Intent()))
}
