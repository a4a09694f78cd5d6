// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk.zn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that tell the listener when the app comes to the foreground
 * (zn_2.c(), first activity started) and when it goes to the background (zn_2.zn(), last
 * activity stopped).
 */
public final class zn implements Application.ActivityLifecycleCallbacks {
  private zn_2 listener;
  private int started;

  public void zn(zn_2 l) {
    listener = l;
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if (started++ == 0 && listener != null) listener.c();
  }

  @Override
  public void onActivityStopped(Activity activity) {
    if (started > 0 && --started == 0 && listener != null) listener.zn();
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  public interface zn_2 {
    void c();

    void zn();
  }
}
