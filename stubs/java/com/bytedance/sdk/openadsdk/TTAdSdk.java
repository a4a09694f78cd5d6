// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Entry point: init once with the application, then create loaders through getAdManager(). */
public final class TTAdSdk {
  private static TTAdConfig config;
  private static final TTAdManager MANAGER = new TTAdManager();

  private TTAdSdk() {}

  public static void init(Context context, TTAdConfig adConfig) {
    TTAppContextHolder.setContext(context);
    config = adConfig;
  }

  /** True once init has run. */
  public static boolean isSdkReady() {
    return config != null;
  }

  public static TTAdManager getAdManager() {
    return MANAGER;
  }
}
