// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A rewarded video: shown over the activity, it "plays" for PLAY_MILLIS, then the reward is
 * verified. Closing it earlier skips it without a reward.
 */
public final class TTRewardVideoAd {
  static final long PLAY_MILLIS = 3000;

  private final AdState state;
  private RewardAdInteractionListener listener;
  private View view;
  private boolean completed;
  private boolean closed;
  private final Runnable played = this::onPlayed;

  TTRewardVideoAd(AdSlot slot) {
    state = new AdState(slot);
  }

  public MediationBaseManager getMediationManager() {
    return state.manager;
  }

  public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
    listener = l;
  }

  /** Shows the ad once; later calls do nothing. */
  public void showRewardVideoAd(Activity activity) {
    if (!state.markShown()) return;
    view = PlainAdView.build(activity, "激励视频", Color.rgb(0xE6, 0x7E, 0x22), "×", () -> {
      if (listener != null) listener.onAdVideoBarClick();
    }, this::close);
    // As with the full-screen ad, the real SDK plays this in its own activity, while here an
    // overlay view stands in, and onVideoError is never called.
    PlainAdView.overlay(activity, view);
    AdState.MAIN.post(() -> {
      if (listener != null) listener.onAdShow();
    });
    AdState.MAIN.postDelayed(played, PLAY_MILLIS);
  }

  private void onPlayed() {
    if (closed) return;
    completed = true;
    AdSlot slot = state.slot;
    if (listener != null) listener.onVideoComplete();
    if (listener != null) {
      listener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
    }
    Bundle extra = new Bundle();
    extra.putString("reward_extra_key_reward_name", slot.getRewardName());
    extra.putInt("reward_extra_key_reward_amount", slot.getRewardAmount());
    if (listener != null) listener.onRewardArrived(true, 0, extra);
  }

  private void close() {
    if (closed) return;
    closed = true;
    AdState.MAIN.removeCallbacks(played);
    PlainAdView.remove(view);
    if (!completed && listener != null) listener.onSkippedVideo();
    if (listener != null) listener.onAdClose();
  }

  public interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
        String errorMsg);

    void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

    void onSkippedVideo();
  }
}
