// Stand-in for the ad SDK bridge protocol (com.bykv.vk.openvk.api.proto), not served by Maven Central: only the members this app calls.
package com.bykv.vk.openvk.api.proto;

/** Receives numbered events with an optional payload. */
public interface EventListener {
  void onEvent(int event, ValueSet payload);
}
