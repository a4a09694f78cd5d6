/*
 * Starts the app process and holds the state its screens share. onCreate fixes the setup order:
 * the static instance and the debug flag first, then AppConfig, so later steps can read it, then
 * Ktx, the ad SDK and the activity tracker. As a ViewModelStoreOwner the application keeps the
 * app-wide view models for as long as the process lives. Each flag below is written through
 * several setter names that all set the same field; the volatile ones make a write visible to
 * other threads at once.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import me.hgj.jetpackmvvm.base.Ktx

/**
 * The application: sets up what the rest of the app reads from [AppConfig], keeps the app-wide
 * view models ([getAppViewModel]) and the state the screens share. [AppConfig] hands this object
 * out under many names.
 */
open class CommonApplication : Application(), ViewModelStoreOwner {

    /**
     * One store for the whole process; nothing here clears it, so models from getAppViewModel last
     * until the process ends.
     */
    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        instance = this
        // True only when FLAG_DEBUGGABLE is set in the application's flags. It is computed before
        // AppConfig.init, so isDebug is already correct for anything that runs during setup.
        isDebug = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        AppConfig.init(this)
        Ktx.install(this)
        // The app label is read through AppConfig, which is why AppConfig.init has to come first.
        TTAdSdk.init(this, TTAdConfig.Builder().appName(AppConfig.appLabel()).build())
        // Registered last, so activities created from here on are tracked; register also clears
        // any earlier list.
        ActivityTracker.getInstance().register(this)
    }

    /** This user gets no ads (a VIP): ad slots stay empty and rewards come without a video. */
    @JvmField
    var isVip = false

    /**
     * All five answer from isVip, so setting that one field changes each of these answers
     * together.
     */
    fun isVip() = isVip
    fun isAdDisabled() = isVip
    fun isAdHidden() = isVip
    fun isNoAdMode() = isVip
    fun isRewardCacheEnabled() = isVip

    /** A store-review build: sign-in shows the review protocols and asks to accept them. */
    @JvmField
    var reviewMode = false

    /** The alternative set of protocols applies. */
    @JvmField
    var altMode = false

    fun isReviewMode() = reviewMode
    fun isAltMode() = altMode

    /** Debug build; the captcha runs with logging then. */
    @JvmField
    var isDebug = false

    fun isDebug() = isDebug

    /** Dialogs make the user wait before their close control shows. */
    @JvmField
    var closeCountDown = true

    fun shouldShowCloseCountDown() = closeCountDown
    fun isCountDownEnabled() = closeCountDown
    fun shouldDelay() = closeCountDown

    /**
     * True while no dialog or popup is on screen. Each one passes false when it is created and
     * true when it is dismissed, under each of these setter names.
     */
    @Volatile
    var noDialogShown = true
        private set

    /**
     * Any of the three names may be used; they all write noDialogShown, so an open reported under
     * one name and a close under another still pair up.
     */
    fun setPopupOpen(dismissed: Boolean) { noDialogShown = dismissed }
    fun setDialogShowing(dismissed: Boolean) { noDialogShown = dismissed }
    fun setDialogOpen(dismissed: Boolean) { noDialogShown = dismissed }

    /** The user is away in a captcha, a WeChat sign-in or bind, or another outside page. */
    @Volatile
    var inOutsideFlow = false
        private set

    /**
     * All six setter names and wechatBindPending write the single inOutsideFlow field, so the last
     * write decides its value, whichever flow it came from.
     */
    fun setCaptchaShowing(showing: Boolean) { inOutsideFlow = showing }
    fun setCaptchaEnabled(enabled: Boolean) { inOutsideFlow = enabled }
    fun setLoading(loading: Boolean) { inOutsideFlow = loading }
    fun setWaitingWechat(waiting: Boolean) { inOutsideFlow = waiting }
    fun setWechatLoginFlag(waiting: Boolean) { inOutsideFlow = waiting }
    var wechatBindPending: Boolean
        get() = inOutsideFlow
        set(value) { inOutsideFlow = value }

    /** A reward video is on screen (set when it shows, cleared when its reward is handled). */
    @Volatile
    var rewardVideoPlaying = false
        private set

    /**
     * Both names write rewardVideoPlaying.
     */
    fun setRewardVideoPlaying(playing: Boolean) { rewardVideoPlaying = playing }
    fun setRewardCacheValid(playing: Boolean) { rewardVideoPlaying = playing }

    /** The reward video on screen may be closed before it ends. */
    var rewardClosable = true
        private set

    /**
     * In each group of setters here every name writes one field; only the value passed matters,
     * not the name used.
     */
    fun setRewardEnabled(closable: Boolean) { rewardClosable = closable }
    fun setRewardClosable(closable: Boolean) { rewardClosable = closable }

    /** The state of the reward video on screen; 0 when it starts. */
    var rewardState = 0
        private set

    fun setRewardState(state: Int) { rewardState = state }
    fun setRewardCount(state: Int) { rewardState = state }
    fun setAdStatus(state: Int) { rewardState = state }

    /** The newer sign-in prompt was shown; cleared to let it appear again. */
    var newerSignInShown = false
        private set

    fun setNewerSignInShown(shown: Boolean) { newerSignInShown = shown }

    /** A flag the home page resets before a reward video. */
    @JvmField
    var flag = 0

    /** The signed-in user's id, as the server gave it; empty before sign-in. */
    @get:JvmName("getUserIdText")
    val userId: String
        get() = com.garrilix.common.network.AppConfig.uid

    /**
     * True once the network config holds a non-empty uid; an empty string counts as signed out.
     */
    fun isLoggedIn() = userId.isNotEmpty()

    /**
     * Set at the start of onCreate; reading instance before the application is created throws.
     */
    companion object {
        @JvmStatic
        lateinit var instance: CommonApplication
            private set
    }
}
