/*
 * Watches the microphone for noise and saves only the loud stretches as WAV files in the app
 * cache. startNoiseWatch opens an AudioRecord and reads buffers in a loop on the IO dispatcher.
 * Each buffer becomes a decibel level, and audio is streamed to a new PCM file whenever the level
 * exceeds a threshold. That file is closed after a quiet spell. When stopRecording clears the
 * volatile flag or the coroutine is cancelled, the recorder is released and every PCM file is
 * converted to WAV. Callers register the permission launcher, request RECORD_AUDIO, start
 * watching, then observe the LiveData fields.
 */
package com.garrilix.walk.sleep.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

import kotlin.math.log10

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import com.garrilix.walk.sleep.record.PcmToWavConverter

class RecordViewModel : BaseViewModel() {

    /**
     * Created anew by each startNoiseWatch call and set back to null after the loop, so one
     * recorder exists per session.
     */
    private var audioRecord: AudioRecord? = null

    private var recordJob: Job? = null

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    val thresholdLiveData = MutableLiveData<Int>()

    var startTime: Long = 0
    var recordDuration: Long = 0

    /**
     * Written by stopRecording on the caller's thread and read by the IO loop on every pass, hence
     * volatile.
     */
    @Volatile
    private var recording = false

    /**
     * Posted true at session start and false only after WAV conversion, or after cleanup of a
     * failed session.
     */
    val recordingLiveData = MutableLiveData<Boolean>(false)

    val isRecording get() = recording

    val decibelLiveData = MutableLiveData<Double>(0.0)

    private val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    val permissionResultLiveData = MutableLiveData<Map<String, Boolean>>()

    /**
     * Absolute paths of the PCM files opened this session, in creation order; cleared at each
     * start and walked afterwards for conversion.
     */
    private val savePcmFilesPath = mutableListOf<String>()

    /**
     * Replaced with a fresh list after each session, so a reference taken earlier keeps the
     * previous session's paths.
     */
    var wavFilePaths = mutableListOf<String>()
        private set

    /**
     * Must run before the caller has started, as the Activity Result API requires; the callback
     * publishes the permission-to-granted map.
     */
    fun registerPermissionLauncher(caller: ActivityResultCaller) {
        permissionLauncher = caller.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grantResults ->
            permissionResultLiveData.value = grantResults
        }
    }

    /**
     * Returns false without prompting when no launcher is registered; the answer otherwise arrives
     * later through permissionResultLiveData.
     */
    fun requestPermissions(): Boolean {
        return if (permissionLauncher != null) {
            permissionLauncher?.launch(permissions)
            true
        } else {
            false
        }
    }


    /**
     * Only clears the flag; the loop notices on its next pass, so files and recordingLiveData
     * update afterwards.
     */
    fun stopRecording() {
        recording = false
    }

    /**
     * slowCloseTime is the quiet span in milliseconds after which an open PCM file is closed.
     */
    fun startNoiseWatch(context: Context, thresholdDb: Int = 45, slowCloseTime: Long = 10 * 1000L) {
        if (recording || recordJob?.isActive == true) return
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            BUFFER_MIN_SIZE
        )
        if (null == audioRecord) {
            return
        }

        savePcmFilesPath.clear()

        recording = true
        recordingLiveData.postValue(true)

        recordJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {

                // Files from earlier sessions are removed before new ones are written.
                try {
                    deleteCachedFiles(context)
                } catch (t: Throwable) {
                    // Failures while clearing old recordings are ignored
                }

                var recordStream: FileOutputStream? = null
                try {
                    audioRecord?.startRecording()
                    // Twice the minimum buffer size in bytes; each read fills up to this many.
                    val audioBuffer = ByteArray(BUFFER_MIN_SIZE * 2)
                    // Time of the last buffer louder than the threshold, used to measure how long
                    // quiet has lasted.
                    var thresholdTime = 0L
                    while (isRecording && isActive) {
                        // Without a recorder the result falls back to 1; only a result of -3 skips
                        // the buffer.
                        val bufferReadResult = audioRecord?.read(audioBuffer, 0, audioBuffer.size) ?: 1
                        if (-3 != bufferReadResult) {
                            val decibel = computeDecibel(audioBuffer, bufferReadResult)
                            decibelLiveData.postValue(decibel)
                            // Example: with the default 45, a level of 50 opens a file if none is
                            // open and refreshes thresholdTime. A level of 37 leaves an open file
                            // open until more than 10000 ms pass since the last loud buffer.
                            if (decibel > thresholdDb) {
                                thresholdTime = System.currentTimeMillis()
                                // One file per loud stretch, named by the current time in
                                // milliseconds.
                                if (null == recordStream) {
                                    val pcmFile = createPcmFile(
                                        context,
                                        System.currentTimeMillis().toString()
                                    )
                                    // Listed so the stretch is converted after the loop; a
                                    // leftover file with the same name is deleted first.
                                    savePcmFilesPath.add(pcmFile.absolutePath)
                                    if (pcmFile.exists()) {
                                        pcmFile.delete()
                                    }
                                    recordStream = FileOutputStream(pcmFile)
                                }
                            } else {
                                // Quiet buffers keep going into the open file until the gap
                                // exceeds slowCloseTime, so short pauses stay in one recording.
                                if (recordStream != null &&
                                    System.currentTimeMillis() - thresholdTime > slowCloseTime
                                ) {
                                    closeStreamSafely(recordStream)
                                    recordStream = null
                                }
                            }
                            try {
                                recordStream?.write(audioBuffer)
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                logError(t.message.toString())
                            }
                        }
                    }

                    // Closes the last file if the session ended during a loud stretch or before
                    // the quiet spell ran out.
                    closeStreamSafely(recordStream)

                    audioRecord?.stop()
                    audioRecord?.release()
                    audioRecord = null

                    wavFilePaths = mutableListOf()
                    if (savePcmFilesPath.isNotEmpty()) {
                        for (index in 0 until savePcmFilesPath.size) {
                            val pcmFilePath = savePcmFilesPath[index]
                            val pcmFile = File(pcmFilePath)
                            // Example: 12345.pcm yields the name 12345, which createWavFile turns
                            // into 12345.wav in the wav folder.
                            val name = pcmFile.name.replace(
                                ".pcm",
                                ""
                            )
                            val wavFile = createWavFile(
                                context,
                                name
                            )
                            val wavFilePath = wavFile.absolutePath
                            PcmToWavConverter.pcmToWav(
                                pcmFilePath,
                                wavFilePath,
                                true
                            )
                            wavFilePaths.add(wavFilePath)
                        }
                    }

                    // Only posted after all conversions finish, so observers can read wavFilePaths
                    // once this turns false. If an exception is thrown earlier, false is posted
                    // after cleanup in the finally block.
                    recordingLiveData.postValue(false)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    logError(t.message.toString())
                } finally {
                    // Also runs after success, when the stream is closed and audioRecord is null;
                    // it matters mainly after an exception.
                    closeStreamSafely(recordStream)
                    try {
                        audioRecord?.stop()
                    } catch (t: Throwable) {
                        logError(t.message.toString())
                    }
                    audioRecord?.release()
                    audioRecord = null
                    // Cleared here so a later startNoiseWatch can begin even after cancellation or
                    // an error.
                    recording = false
                    recordingLiveData.postValue(false)
                }
            }
        }
    }

    /**
     * True only when every entry in permissions is granted.
     */
    fun checkPermissions(context: Context): Boolean {
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }


    private fun createPcmFile(context: Context, fileName: String): File {
        val cacheDir = context.cacheDir
        // Resolves to record/pcm under the cache directory; folders are created on first use.
        var file = File(cacheDir, "/record/pcm/")
        if (!file.exists()) {
            file.mkdirs()
        }
        // Appends .pcm unless the name already ends with it, so the suffix is never doubled.
        file = if (fileName.endsWith(".pcm")) {
            File(file, fileName)
        } else {
            File(file, "${fileName}.pcm")
        }
        return file
    }

    /**
     * Mirrors createPcmFile for the record/wav folder and the .wav suffix.
     */
    private fun createWavFile(context: Context, fileName: String): File {
        val cacheDir = context.cacheDir
        var file = File(cacheDir, "/record/wav/")
        if (!file.exists()) {
            file.mkdirs()
        }
        file = if (fileName.endsWith(".wav")) {
            File(file, fileName)
        } else {
            File(file, "${fileName}.wav")
        }
        return file
    }

    /**
     * Deletes plain files in both record folders; subfolders and the folders themselves remain.
     */
    private fun deleteCachedFiles(context: Context) {
        val directories = listOf(
            File(context.cacheDir, "/record/wav/"),
            File(context.cacheDir, "/record/pcm/")
        )
        directories.forEach { dir ->
            if (dir.exists()) {
                dir.listFiles().forEach {
                    try {
                        if (it.exists() && it.isFile) {
                            it.delete()
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Null is ignored and close failures are only logged, so cleanup can continue on every path.
     */
    private fun closeStreamSafely(stream: Closeable?) {
        if (null == stream) {
            return
        }
        try {
            stream.close()
        } catch (t: Throwable) {
            t.printStackTrace()
            logError(t.message.toString())
        }
    }


    /**
     * Reads readSize/2 16-bit samples in native byte order, sums their squares and returns ten
     * times log10 of that sum divided by readSize.
     */
    private fun computeDecibel(buffer: ByteArray, readSize: Int): Double {
        val shortCount = readSize / 2
        val buffScope = ByteBuffer.wrap(buffer)
        buffScope.order(ByteOrder.nativeOrder())
        // Long, so squares of 16-bit samples, each up to about 1.07e9, add up without overflow.
        var sumOfSquares = 0L
        for (counter in 0 until shortCount) {
            val currentShort = buffScope.short.toLong()
            sumOfSquares += currentShort * currentShort
        }
        // Example: readSize 4 with samples 100 and -100 gives 20000, 20000/4 = 5000,
        // 10*log10(5000) ≈ 37.0. A silent buffer gives log10(0), negative infinity, which never
        // exceeds a threshold.
        return 10 * log10(sumOfSquares.toDouble() / readSize.toDouble())
    }

    companion object {
        private const val SAMPLE_RATE = 8000
        private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_DEFAULT
        private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        private val TAG = javaClass.simpleName
        fun logError(msg: String?) {
            Log.e(TAG, msg.toString())
        }

        /**
         * Computed on first use, in bytes, from the recorder's minimum for this rate, channel and
         * format.
         */
        private val BUFFER_MIN_SIZE: Int by lazy {
            AudioRecord.getMinBufferSize(
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT
            )
        }
    }
}
