// Stand-in for the ad SDK bridge protocol (com.bykv.vk.openvk.api.proto), not served by Maven Central: only the members this app calls.
package com.bykv.vk.openvk.api.proto;

/** An object that answers numbered calls and exposes its own values. */
public interface Bridge extends Caller {
  ValueSet values();
}
