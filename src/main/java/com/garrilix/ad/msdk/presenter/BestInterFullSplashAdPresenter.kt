/*
 * The outer class has a private constructor and no members, so it is never instantiated and only
 * gives AdListener its name. Every AdListener method has an empty body that an implementer may
 * leave alone.
 */
package com.garrilix.ad.msdk.presenter

/** Holds the listener through which the best-of (interstitial, full-screen, reward) ads report. */
class BestInterFullSplashAdPresenter private constructor() {

    /** Events of one shown ad, in their order; only the ones a listener needs are overridden. */
    interface AdListener {
        fun onAdShow() {}
        /** Seconds left before the ad may be closed. */
        fun onAdCountdown(total: Int) {}
        /** The reward was verified; [ecpm] is the shown ad's price. */
        fun onAdReward(ecpm: String?) {}
        /** Closed before the reward, [position] seconds into the video. */
        fun skip(position: Int) {}
        fun onAdClose() {}
        fun onAdError(code: Int, message: String?) {}
    }
}
