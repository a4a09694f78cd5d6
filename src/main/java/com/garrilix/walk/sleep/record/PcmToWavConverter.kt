/*
 * Builds a 44-byte little-endian WAV header for a raw PCM file, writes the header and then the
 * samples to the target path, and optionally deletes the source.
 */
package com.garrilix.walk.sleep.record

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Wraps the sleep recorder's raw audio (8 kHz, mono, 16-bit PCM) in a WAV header. */
object PcmToWavConverter {
    private const val SAMPLE_RATE = 8000
    private const val CHANNELS = 1
    private const val BITS = 16

    @JvmStatic
    fun pcmToWav(pcmPath: String, wavPath: String, deletePcm: Boolean) {
        val pcm = File(pcmPath)
        val dataLen = pcm.length().toInt()
        // 8000 × 1 × 16 / 8 = 16000 bytes per second. One second of recording, 16000 bytes, gets a
        // RIFF size of 36 + 16000 = 16036 and makes a file of 16044 bytes.
        val byteRate = SAMPLE_RATE * CHANNELS * BITS / 8
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + dataLen); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(CHANNELS.toShort())
            putInt(SAMPLE_RATE); putInt(byteRate); putShort((CHANNELS * BITS / 8).toShort()); putShort(BITS.toShort())
            put("data".toByteArray()); putInt(dataLen)
        }
        FileOutputStream(wavPath).use { out ->
            out.write(header.array())
            FileInputStream(pcm).use { it.copyTo(out) }
        }
        if (deletePcm) pcm.delete()
    }
}
