// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Holds the application context given to TTAdSdk.init. */
public final class TTAppContextHolder {
  private static Context context;

  private TTAppContextHolder() {}

  public static Context getContext() {
    return context;
  }

  static void setContext(Context c) {
    context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
  }
}
