// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk.zn;

import com.bykv.vk.openvk.api.proto.Caller;

/** Supplies the caller registered under an id, or null when there is none. */
public interface c {
  Caller zn(int id);
}
