// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A full-screen (interstitial) video: shown over the activity, it "plays" for the same time as a
 * rewarded video; closing it earlier counts as a skip.
 */
public final class TTFullScreenVideoAd {
  private final AdState state;
  private FullScreenVideoAdInteractionListener listener;
  private View view;
  private boolean completed;
  private boolean closed;
  private final Runnable played = this::onPlayed;

  TTFullScreenVideoAd(AdSlot slot) {
    state = new AdState(slot);
  }

  public MediationBaseManager getMediationManager() {
    return state.manager;
  }

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
    listener = l;
  }

  /** Shows the ad once; later calls do nothing. */
  public void showFullScreenVideoAd(Activity activity) {
    if (!state.markShown()) return;
    view = PlainAdView.build(activity, "全屏广告", Color.rgb(0x29, 0x80, 0xB9), "×", () -> {
      if (listener != null) listener.onAdVideoBarClick();
    }, this::close);
    // The real SDK plays the video in its own activity, but here a view is laid over the caller's
    // content, so the calling activity is never paused by the ad.
    PlainAdView.overlay(activity, view);
    AdState.MAIN.post(() -> {
      if (listener != null) listener.onAdShow();
    });
    AdState.MAIN.postDelayed(played, TTRewardVideoAd.PLAY_MILLIS);
  }

  private void onPlayed() {
    if (closed) return;
    completed = true;
    if (listener != null) listener.onVideoComplete();
  }

  private void close() {
    if (closed) return;
    closed = true;
    AdState.MAIN.removeCallbacks(played);
    PlainAdView.remove(view);
    if (!completed && listener != null) listener.onSkippedVideo();
    if (listener != null) listener.onAdClose();
  }

  public interface FullScreenVideoAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();
  }
}
