// Stand-in for the ad SDK bridge protocol (com.bykv.vk.openvk.api.proto), not served by Maven Central: only the members this app calls.
package com.bykv.vk.openvk.api.proto;

/** Answers a numbered call with arguments, returning a value of the requested type or null. */
public interface Caller {
  <T> T call(int method, ValueSet args, Class<T> type);
}
