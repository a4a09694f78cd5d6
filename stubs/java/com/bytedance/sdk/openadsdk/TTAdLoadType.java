// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** Why an ad is loaded; the stand-in loads the same way for each. */
public enum TTAdLoadType {
  LOAD
}
