// Stand-in for the ad SDK bridge protocol (com.bykv.vk.openvk.api.proto), not served by Maven Central: only the members this app calls.
package com.bykv.vk.openvk.api.proto;

/** Values stored under int keys; a missing key reads as null or 0. */
public interface ValueSet {
  <T> T objectValue(int key, Class<T> type);

  int intValue(int key);

  long longValue(int key);

  float floatValue(int key);
}
