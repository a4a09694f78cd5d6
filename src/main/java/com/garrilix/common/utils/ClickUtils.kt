/*
 * Every public method funnels into pass() with a key and an interval, so each name is just a
 * preset gate. All the click-named checks share the "click" key at 500 ms, so they block one
 * another. The show, dialog, ad and per-screen keys are separate gates. State is one map guarded
 * by the object's lock, and reset() empties it for every key at once.
 */
package com.garrilix.common.utils

import android.os.SystemClock

/**
 * Click throttles. Each gate returns true when the action may go ahead and then blocks the same
 * gate for its interval; gates are keyed, so different actions don't block each other.
 */
object ClickUtils {
    private const val CLICK = "click"
    private const val SHORT = 500L
    private const val NORMAL = 1000L
    private const val AD_LOAD = 5000L
    /**
     * Holds the last passing time per key, in elapsedRealtime ms; a key absent from the map has
     * never passed or was cleared.
     */
    private val last = HashMap<String, Long>()

    /**
     * The read, compare and write on the map happen under one lock. A refused call leaves the
     * stored time alone, so the window counts from the last pass. For example, with interval 500,
     * a pass at 1000 records 1000, a call at 1400 fails, and a call at 1500 passes.
     */
    @Synchronized
    private fun pass(key: String, interval: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val prev = last[key]
        if (prev != null && now - prev < interval) return false
        last[key] = now
        return true
    }

    /** Keyed gate: true at most once per [interval] ms for [key]. */
    @JvmStatic
    @JvmOverloads
    fun isAllowed(key: String = CLICK, interval: Long = SHORT): Boolean = pass(key, interval)

    /**
     * Same gate as isAllowed, with both arguments required.
     */
    @JvmStatic
    fun check(key: String, interval: Long): Boolean = pass(key, interval)

    /** Clears every gate, so the next call of each passes. */
    @JvmStatic
    @Synchronized
    fun reset() = last.clear()

    /**
     * Both of these clear every gate, not only the click gate.
     */
    @JvmStatic fun resetClickTime() = reset()
    @JvmStatic fun recordClick() = reset()

    /**
     * Exposed to Java as the getter isFastClickPassed so it doesn't clash with the isFastClick()
     * function below; each read consumes the gate just like a call.
     */
    @get:JvmName("isFastClickPassed")
    val isFastClick: Boolean get() = pass(CLICK, SHORT)
    @JvmStatic fun isFastClick(): Boolean = pass(CLICK, SHORT)
    @JvmStatic fun isClickAllowed() = pass(CLICK, SHORT)
    @JvmStatic fun canClick() = pass(CLICK, SHORT)
    @JvmStatic fun canClickFast() = pass(CLICK, SHORT)
    @JvmStatic fun isClickable() = pass(CLICK, SHORT)
    @JvmStatic fun isValidClick() = pass(CLICK, SHORT)
    @JvmStatic fun checkThrottle() = pass(CLICK, SHORT)
    @JvmStatic fun isSingleClick() = pass(CLICK, SHORT)
    @JvmStatic fun isNotFastClick() = pass(CLICK, SHORT)
    @JvmStatic fun isFastClickAllowed() = pass(CLICK, SHORT)
    /**
     * The show and dialog keys each have their own 1 s gate; ad loading and ad showing use
     * separate 5 s gates.
     */
    @JvmStatic fun isShowAllowed() = pass("show", NORMAL)
    @JvmStatic fun canShow() = pass("show", NORMAL)
    @JvmStatic fun canClickDialog() = pass("dialog", NORMAL)
    @JvmStatic fun isDialogClickAllowed() = pass("dialog", NORMAL)
    @JvmStatic fun canLoadAd() = pass("loadAd", AD_LOAD)
    @JvmStatic fun shouldShowAd() = pass("showAd", AD_LOAD)
    /**
     * Each remaining gate has its own key at 1 s, so canClickWithdraw, for example, blocks only
     * repeated withdraw taps.
     */
    @JvmStatic fun canClickWithdraw() = pass("withdraw", NORMAL)
    @JvmStatic fun canClickTxTask() = pass("txTask", NORMAL)
    @JvmStatic fun canClickStart() = pass("start", NORMAL)
    @JvmStatic fun canClickRewardPopup() = pass("rewardPopup", NORMAL)
    @JvmStatic fun canClickRefresh() = pass("refresh", NORMAL)
    @JvmStatic fun canClickRedPack() = pass("redPack", NORMAL)
    @JvmStatic fun canClickPass() = pass("pass", NORMAL)
    @JvmStatic fun canClickGuide() = pass("guide", NORMAL)
    @JvmStatic fun canClickAnim() = pass("anim", NORMAL)
    @JvmStatic fun canClickAddLife() = pass("addLife", NORMAL)
}
