// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A splash ad. Its view shows once it is on screen and closes by itself after COUNTDOWN_MILLIS
 * (close type 2), or when the user taps skip (close type 1).
 */
public final class CSJSplashAd {
  static final long COUNTDOWN_MILLIS = 5000;
  private static final int CLOSE_CLICK_SKIP = 1;
  private static final int CLOSE_COUNT_DOWN_OVER = 2;

  private final Context context;
  private final AdState state;
  private SplashAdListener listener;
  private View view;
  private boolean closed;
  private final Runnable countdownOver = () -> close(CLOSE_COUNT_DOWN_OVER);

  CSJSplashAd(Context context, AdSlot slot) {
    this.context = context;
    state = new AdState(slot);
  }

  public MediationBaseManager getMediationManager() {
    return state.manager;
  }

  public void setSplashAdListener(SplashAdListener l) {
    listener = l;
  }

  public View getSplashView() {
    if (view == null) {
      view = PlainAdView.build(context, "开屏广告", Color.rgb(0x8E, 0x44, 0xAD), "跳过", () -> {
        if (listener != null) listener.onSplashAdClick(this);
      }, () -> close(CLOSE_CLICK_SKIP));
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          if (!state.markShown()) return;
          if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
          AdState.MAIN.postDelayed(countdownOver, COUNTDOWN_MILLIS);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {}
      });
    }
    return view;
  }

  private void close(int closeType) {
    if (closed) return;
    closed = true;
    AdState.MAIN.removeCallbacks(countdownOver);
    if (listener != null) listener.onSplashAdClose(this, closeType);
  }

  public interface SplashAdListener {
    void onSplashAdShow(CSJSplashAd ad);

    void onSplashAdClick(CSJSplashAd ad);

    void onSplashAdClose(CSJSplashAd ad, int closeType);
  }
}
