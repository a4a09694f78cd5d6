// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** The "not interested" choice of an express ad, made through its close control. */
public final class TTAdDislike {
  private TTAdDislike() {}

  public interface DislikeInteractionCallback {
    void onShow();

    void onSelected(int position, String value, boolean enforce);

    void onCancel();
  }
}
