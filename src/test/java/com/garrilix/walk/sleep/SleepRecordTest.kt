package com.garrilix.walk.sleep

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment
import com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment
import com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import com.garrilix.walk.waitUntil

@RunWith(RobolectricTestRunner::class)
class SleepRecordTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    @Test
    fun aNoisyNightIsSavedAndItsResultShown() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // A snore at about 57 dB, in real time (8000 samples of 16 bits a second).
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInBytes * 1000L / 16000)
                val samples = ByteBuffer.wrap(audioData, offsetInBytes, sizeInBytes).order(ByteOrder.nativeOrder())
                repeat(sizeInBytes / 2) { samples.putShort(if (it % 2 == 0) 1000 else -1000) }
                return sizeInBytes
            }
        })
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            BaseReplaceFragmentActivity.createIntent(SleepRecordFragment(), app)).setup().get()
        val host = page.supportFragmentManager.fragments.filterIsInstance<SleepRecordFragment>().first()
        ShadowLooper.idleMainLooper()
        val ready = host.childFragmentManager.fragments.filterIsInstance<SleepRecordReadyFragment>().first()
        ClickUtils.reset()
        ready.mDatabind.startButton.performClick()
        waitUntil { texts(page.window.decorView).any { it.startsWith("当前声音：") && it != "当前声音：0分贝" } }
        Thread.sleep(500)

        views(page.window.decorView).filterIsInstance<Button>().first { it.text == "起床" }.performClick()
        waitUntil { host.childFragmentManager.fragments.any { it is SleepRecordResultFragment && it.view != null } }
        assertEquals("睡眠声音 (共1条)", page.findViewById<TextView>(R.id.sound_title).text.toString())
        val saved = File(app.cacheDir, "record/wav").listFiles()!!.single()
        assertTrue(saved.length() > 44)
        assertEquals("RIFF", String(saved.readBytes(), 0, 4))
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

}
