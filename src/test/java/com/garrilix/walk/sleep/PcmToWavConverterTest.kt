/*
 * Writes 1600 counting bytes as PCM, converts them with deletion asked for, and checks the 44-byte
 * RIFF/WAVE header's sample rate at offset 24 and data length at offset 40. It also checks that
 * the bytes after the header are the input unchanged and that the .pcm file is gone.
 */
package com.garrilix.walk.sleep

import com.garrilix.walk.sleep.record.PcmToWavConverter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class PcmToWavConverterTest {
    @Test
    fun recordedPcmBecomesAPlayableWavAndTheRawFileGoes() {
        val pcm = File.createTempFile("night", ".pcm").apply { writeBytes(ByteArray(1600) { it.toByte() }) }
        val wav = File.createTempFile("night", ".wav")
        PcmToWavConverter.pcmToWav(pcm.path, wav.path, true)
        val bytes = wav.readBytes()
        val h = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(bytes, 0, 4))
        assertEquals("WAVE", String(bytes, 8, 4))
        assertEquals(8000, h.getInt(24))
        assertEquals(1600, h.getInt(40))
        assertArrayEquals(ByteArray(1600) { it.toByte() }, bytes.copyOfRange(44, bytes.size))
        assertFalse(pcm.exists())
        wav.delete()
    }
}
