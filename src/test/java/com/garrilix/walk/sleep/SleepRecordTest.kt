/*
 * Records a fake noisy night from start to result screen. Audio permission is granted, and
 * ShadowAudioRecord is fed an even square wave at real-time pace. The ready screen's start button
 * begins recording, and once the live level shows a non-zero reading the 起床 button stops it. The
 * test then waits for the result fragment and checks that it lists one sound and that exactly one
 * WAV file was saved under the cache's record/wav folder. tearDown clears the audio source so that
 * no later test reads from it.
 */
package com.garrilix.walk.sleep

import android.Manifest
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment
import com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment
import com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import com.garrilix.walk.waitUntil
import com.garrilix.walk.app
import com.garrilix.walk.open
import com.garrilix.walk.views

@RunWith(RobolectricTestRunner::class)
class SleepRecordTest {

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    @Test
    fun aNoisyNightIsSavedAndItsResultShown() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Each clip the result page loads into a player is given a 1000 ms length instead of being
        // rejected as unknown.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // A snore at about 57 dB, in real time (8000 samples of 16 bits a second).
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // Waits as long as the bytes would take at 16 000 bytes a second; a 3200-byte
                // read, for example, sleeps 3200 × 1000 / 16000 = 200 ms.
                Thread.sleep(sizeInBytes * 1000L / 16000)
                val samples = ByteBuffer.wrap(audioData, offsetInBytes, sizeInBytes).order(ByteOrder.nativeOrder())
                // Alternating +1000 and −1000 gives every buffer the same non-zero amplitude,
                // written as shorts in the platform's native byte order.
                repeat(sizeInBytes / 2) { samples.putShort(if (it % 2 == 0) 1000 else -1000) }
                return sizeInBytes
            }
        })
        val page = open(SleepRecordFragment())
        val host = page.supportFragmentManager.fragments.filterIsInstance<SleepRecordFragment>().first()
        // Runs posted main-thread work so that the host has added its ready child fragment before
        // it is looked up.
        ShadowLooper.idleMainLooper()
        val ready = host.childFragmentManager.fragments.filterIsInstance<SleepRecordReadyFragment>().first()
        ClickUtils.reset()
        ready.mDatabind.startButton.performClick()
        // Any level text other than 0分贝 shows that recorded samples reached the meter.
        waitUntil { texts(page.window.decorView).any { it.startsWith("当前声音：") && it != "当前声音：0分贝" } }
        // Gives the recorder another half second of audio before it is stopped.
        Thread.sleep(500)

        views(page.window.decorView).filterIsInstance<Button>().first { it.text == "起床" }.performClick()
        waitUntil { host.childFragmentManager.fragments.any { it is SleepRecordResultFragment && it.view != null } }
        assertEquals("睡眠声音 (共1条)", page.findViewById<TextView>(R.id.sound_title).text.toString())
        // single() fails if the save left no file or several in the folder.
        val saved = File(app.cacheDir, "record/wav").listFiles()!!.single()
        // A file of 44 bytes or less would be a WAV header with no samples.
        assertTrue(saved.length() > 44)
        assertEquals("RIFF", String(saved.readBytes(), 0, 4))
    }


    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

}
