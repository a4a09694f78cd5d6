/*
 * Keeps one shared MediaPlayer for recorded sounds, and path names what is loaded. play always
 * releases the previous player first, so starting another recording stops the current one. The
 * playing LiveData is updated on start, pause, resume, completion and release, and it is set
 * through value, so calls belong on the main thread.
 */
package com.garrilix.walk.sleep.record

import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Plays one recorded sleep sound at a time; [playingLiveData] tells whether it is playing. */
object RecordMediaPlayer {
    private var player: MediaPlayer? = null
    private var path: String? = null
    private val playing = MutableLiveData(false)

    fun playingLiveData(): LiveData<Boolean> = playing

    fun currentPath() = path

    /**
     * Wrapped because isPlaying throws in some player states; any failure reads as not playing.
     */
    fun isPlaying() = runCatching { player?.isPlaying == true }.getOrDefault(false)

    fun play(path: String) {
        release()
        this.path = path
        player = MediaPlayer().apply {
            setOnCompletionListener { playing.value = false }
            runCatching {
                setDataSource(path)
                // prepare is synchronous on the caller's thread; an unusable path ends in the
                // failure branch with playing false, while path stays set.
                prepare()
                start()
                playing.value = true
            }.onFailure { playing.value = false }
        }
    }

    fun pause() {
        player?.takeIf { isPlaying() }?.pause()
        playing.value = false
    }

    fun resume() {
        player?.start()
        playing.value = isPlaying()
    }

    fun duration() = runCatching { player?.duration ?: 0 }.getOrDefault(0)

    fun currentPosition() = runCatching { player?.currentPosition ?: 0 }.getOrDefault(0)

    fun release() {
        player?.release()
        player = null
        path = null
        playing.value = false
    }
}
