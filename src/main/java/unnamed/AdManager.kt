/*
 * Every read or write of the count first calls clearRewardCache, which compares KEY_DATE with
 * today's yyyy-MM-dd string and zeroes the count on a new day. The object also holds up to three
 * MediaPlayers, for home music, quiz music and one short effect, each created from the top
 * activity. Several page and quiz hooks are routed to preloading the next reward ad.
 */
package unnamed

import android.media.MediaPlayer
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.ActivityTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Counts the reward ads shown today (KvStore), starting again each day. */
object AdManager {
    private const val KEY_DATE = "KEY_REWARD_AD_DATE"
    private const val KEY_COUNT = "KEY_REWARD_AD_COUNT"

    /** Drops the stored count when it belongs to an earlier day. */
    fun clearRewardCache() {
        // Locale.US keeps the date in ASCII digits whatever the device locale, so the stored
        // string compares equal throughout a day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        if (KvStore.getString(KEY_DATE, "") != today) {
            KvStore.putString(KEY_DATE, today)
            KvStore.putInt(KEY_COUNT, 0)
        }
    }

    fun markRewardShown() {
        clearRewardCache()
        // The reset comes first, so the first show on a new day stores 1, not yesterday's count
        // plus one.
        KvStore.putInt(KEY_COUNT, KvStore.getInt(KEY_COUNT, 0) + 1)
    }

    @JvmStatic
    fun getInstance() = this

    /** Loads the next reward ad for the page on top, so a dialog's video button plays at once. */
    @JvmStatic
    fun preloadAd(@Suppress("UNUSED_PARAMETER") manager: AdManager) {
        // With no activity on top, nothing is preloaded.
        ActivityTracker.getInstance().topActivity?.let { BestInterFullRewardAdPresenter.getInstance(it).preload() }
    }

    private var bgMusic: MediaPlayer? = null

    /** Loops the home's background music. */
    fun playBgMusic() {
        val context = ActivityTracker.getInstance().topActivity ?: return
        // The player is created once and reused; if create returns null, the field stays null and
        // the next call tries again.
        if (bgMusic == null) bgMusic = MediaPlayer.create(context, com.garrilix.walk.R.raw.home_bg_music)?.apply { isLooping = true }
        bgMusic?.start()
    }

    fun stopBgMusic() {
        // Release frees the player, and a later playBgMusic builds a new one.
        bgMusic?.release()
        bgMusic = null
    }

    // The quiz's sounds: its looping music (while KEY_OPEN_ANSWER_MUSIC is on) and short effects.
    private var quizMusic: MediaPlayer? = null
    private var effect: MediaPlayer? = null

    @JvmStatic
    fun playMusic() {
        // The switch defaults to on when it was never stored.
        if (!KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) return
        val context = ActivityTracker.getInstance().topActivity ?: return
        if (quizMusic == null) quizMusic = MediaPlayer.create(context, com.garrilix.walk.R.raw.home_bg_music)?.apply { isLooping = true }
        // Starting only when not playing means repeated onResume and onPageVisible calls leave the
        // music where it is.
        quizMusic?.takeIf { !it.isPlaying }?.start()
    }

    @JvmStatic
    fun pauseMusic() {
        quizMusic?.takeIf { it.isPlaying }?.pause()
    }

    @JvmStatic
    fun resetMusic() {
        // Seeks to the start without playing, so the next playMusic starts from there.
        quizMusic?.seekTo(0)
    }

    @JvmStatic
    fun release() {
        quizMusic?.release()
        quizMusic = null
        stopSound()
    }

    @JvmStatic
    fun onDestroy() = release()

    @JvmStatic
    fun onResume() = playMusic()

    @JvmStatic
    fun onPageVisible() = playMusic()

    @JvmStatic
    fun defaultSound() = com.garrilix.walk.R.raw.chat_group_voice_applaud

    @JvmStatic
    fun playSound(res: Int) {
        val context = ActivityTracker.getInstance().topActivity ?: return
        // One effect at a time: a new sound releases the one before, and each effect releases
        // itself on completion.
        stopSound()
        effect = MediaPlayer.create(context, res)?.apply {
            setOnCompletionListener { stopSound() }
            start()
        }
    }

    @JvmStatic
    fun playErrorSound() = playSound(com.garrilix.walk.R.raw.default_alarm)

    @JvmStatic
    fun onAnimationPlayed() = playSound(defaultSound())

    @JvmStatic
    fun stopSound() {
        effect?.release()
        effect = null
    }

    /** The user is playing: the next reward video is loaded, so a hint or pass plays at once. */
    @JvmStatic
    fun onUserAction() = preloadAd(this)

    @JvmStatic
    fun preload() = preloadAd(this)

    @JvmStatic
    fun prepare() = preloadAd(this)

    @JvmStatic
    fun init(@Suppress("UNUSED_PARAMETER") manager: AdManager) = clearRewardCache()

    /** Today's count of reward ads. */
    @JvmStatic
    fun getAdCount(): Int {
        clearRewardCache()
        return KvStore.getInt(KEY_COUNT, 0)
    }

    @JvmStatic
    fun setAdCount(count: Int) {
        clearRewardCache()
        // Resetting the day first stores the count under today's date, so the next read does not
        // zero it.
        KvStore.putInt(KEY_COUNT, count)
    }

    @JvmStatic
    fun current() = getAdCount()

    /** A red packet was shown when [count] reward ads had played; its video is loaded. */
    @JvmStatic
    fun onRedPackShown(@Suppress("UNUSED_PARAMETER") count: Int) = preloadAd(this)
}
