/*
 * Plays the applause clip through one shared MediaPlayer, starting it at 0.1 volume and setting
 * full volume again once playback completes.
 */
package unnamed

import android.media.MediaPlayer
import com.garrilix.common.app.AppConfig
import com.garrilix.feed.R

object ChatGroupSoundPlayer {

    @JvmStatic
    var applaudCode = 9

    private var player: MediaPlayer? = null

    @JvmStatic
    fun playApplause(type: Int) {
        try {
            // The old player is released before it is replaced. Other types reuse any existing
            // player, or play nothing if none was ever created.
            if (type == applaudCode) {
                player?.release()
                player = MediaPlayer.create(
                    AppConfig.appContext,
                    R.raw.chat_group_voice_applaud
                )
            }
            player?.setVolume(1f, 1f)
            // A player that is already playing is not restarted, and a null from
            // MediaPlayer.create skips playback.
            if (player != null && !player!!.isPlaying) {
                setVolume(player, 0.1f)
                player?.start()
                player?.setOnCompletionListener { mp -> onPlaybackComplete(mp) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setVolume(player: MediaPlayer?, volume: Float) {
        player?.setVolume(volume, volume)
    }

    /**
     * Sets the shared field player back to full volume, not the mp argument.
     */
    private fun onPlaybackComplete(mp: MediaPlayer) {
        setVolume(player, 1f)
    }
}
