// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** Loads ads. Every load succeeds, answering on the main looper after the call returns. */
public final class TTAdNative {
  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  /** The stand-in answers at once, well inside any timeout. */
  public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
    AdState.MAIN.post(() -> {
      CSJSplashAd ad = new CSJSplashAd(context, slot);
      listener.onSplashLoadSuccess(ad);
      listener.onSplashRenderSuccess(ad);
    });
  }

  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    AdState.MAIN.post(() -> {
      TTRewardVideoAd ad = new TTRewardVideoAd(slot);
      listener.onRewardVideoAdLoad(ad);
      listener.onRewardVideoCached();
      listener.onRewardVideoCached(ad);
    });
  }

  public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
    AdState.MAIN.post(() -> {
      TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
      listener.onFullScreenVideoAdLoad(ad);
      listener.onFullScreenVideoCached();
      listener.onFullScreenVideoCached(ad);
    });
  }

  public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
    AdState.MAIN.post(() -> {
      List<TTNativeExpressAd> ads = new ArrayList<>();
      for (int i = 0; i < slot.getAdCount(); i++) ads.add(new TTNativeExpressAd(context, slot));
      listener.onNativeExpressAdLoad(ads);
    });
  }

  public interface CSJSplashAdListener {
    void onSplashLoadSuccess(CSJSplashAd ad);

    void onSplashLoadFail(CSJAdError error);

    void onSplashRenderSuccess(CSJSplashAd ad);

    void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();

    void onRewardVideoCached(TTRewardVideoAd ad);
  }

  public interface FullScreenVideoAdListener {
    void onError(int code, String message);

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoCached();

    void onFullScreenVideoCached(TTFullScreenVideoAd ad);
  }

  public interface NativeExpressAdListener {
    void onError(int code, String message);

    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }
}
