/*
 * Plays one piece of audio, taken from the fragment's arguments, with a MediaPlayer and mirrors
 * its state into the view model. isBuffering is set while preparing, isPlaying on start, pause,
 * completion or error, and currentTime once a second from the ticker. Playback starts by itself
 * when asynchronous preparation ends, and until then prepared is false, so the play and seek
 * buttons do nothing. One MusicPlayHandler serves both the click listeners and data binding's
 * presenter, and its finish action returns RESULT_OK to the activity's caller. The player and the
 * ticker live until onDestroy releases them.
 */
package com.garrilix.walk.music.fragment

import android.app.Activity
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ToolFragmentMusicPlayBinding
import com.garrilix.walk.music.data.MusicData
import com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel

/** Plays the [MusicData] passed as argument "MusicData"; finishing a listen reports RESULT_OK to the list. */
class ToolMusicPlayFragment : BaseDbFragment<ToolMusicPlayViewModel, ToolFragmentMusicPlayBinding>() {

    private var player: MediaPlayer? = null
    /**
     * Set only by the prepared listener; the controls and the ticker check it because position,
     * pause and seek calls are invalid on a MediaPlayer that is not prepared.
     */
    private var prepared = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every second from the first preparation until onDestroy, even while paused,
     * so the shown time holds the last position.
     */
    private val ticker = object : Runnable {
        override fun run() {
            player?.takeIf { prepared }?.let { mViewModel.currentTime.value = format(it.currentPosition) }
            handler.postDelayed(this, 1000)
        }
    }

    override fun layoutId(): Int = R.layout.tool_fragment_music_play

    override fun initView(savedInstanceState: Bundle?) {
        // This local shadows the Handler field inside initView; the view listeners and the binding
        // share this one instance.
        val handler = MusicPlayHandler()
        mDatabind.viewModel = mViewModel
        mDatabind.presenter = handler
        mDatabind.playIcon.setOnClickListener { handler.togglePlay() }
        mDatabind.prevIcon.setOnClickListener { handler.seekBy(-SEEK_MS) }
        mDatabind.nextIcon.setOnClickListener { handler.seekBy(SEEK_MS) }
        mDatabind.actionButton.setOnClickListener { handler.finishListening() }
        // With no MusicData argument the title is blank, and with a null or empty url no player is
        // created, so the controls stay inert.
        val data = arguments?.getSerializable("MusicData") as? MusicData
        mViewModel.currentMusic.value = data
        mDatabind.titleText.text = data?.title ?: ""
        data?.url?.takeIf { it.isNotEmpty() }?.let { start(it) }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.currentTime.observe(this) { mDatabind.statusText.text = it }
        mViewModel.isPlaying.observe(this) {
            mDatabind.playIcon.setImageResource(if (it) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        }
    }

    private fun start(url: String) {
        mViewModel.isBuffering.value = true
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            setOnPreparedListener {
                prepared = true
                mViewModel.isBuffering.value = false
                it.start()
                mViewModel.isPlaying.value = true
                handler.post(ticker)
            }
            setOnCompletionListener { mViewModel.isPlaying.value = false }
            setOnErrorListener { _, _, _ ->
                mViewModel.isBuffering.value = false
                mViewModel.isPlaying.value = false
                true
            }
            // setDataSource throws on an unusable address; the failure only clears the buffering
            // flag, and prepared stays false.
            runCatching { setDataSource(url); prepareAsync() }.onFailure { mViewModel.isBuffering.value = false }
        }
    }

    inner class MusicPlayHandler {
        fun togglePlay() {
            val p = player?.takeIf { prepared } ?: return
            if (p.isPlaying) p.pause() else p.start()
            // Read back after the call, so the icon follows the player's actual state.
            mViewModel.isPlaying.value = p.isPlaying
        }

        fun seekBy(ms: Int) {
            val p = player?.takeIf { prepared } ?: return
            // Clamped to the track: at 10 s, seeking back 15 s lands on 0, and a negative duration
            // collapses the range to 0.
            p.seekTo((p.currentPosition + ms).coerceIn(0, p.duration.coerceAtLeast(0)))
            mViewModel.currentTime.value = format(p.currentPosition)
        }

        fun finishListening() {
            mActivity.setResult(Activity.RESULT_OK, Intent())
            mActivity.finish()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(ticker)
        player?.release()
        player = null
        super.onDestroy()
    }

    /**
     * Minutes are not capped at 60: 3725000 ms gives 62:05.
     */
    private fun format(ms: Int) = "%02d:%02d".format(ms / 60000, ms / 1000 % 60)

    private companion object {
        // Jump size for the previous and next icons, 15 seconds.
        const val SEEK_MS = 15000
    }
}
