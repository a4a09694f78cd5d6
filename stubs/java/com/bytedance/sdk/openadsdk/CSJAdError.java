// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** A load or render failure. */
public final class CSJAdError {
  private final int code;
  private final String msg;

  public CSJAdError(int code, String msg) {
    this.code = code;
    this.msg = msg;
  }

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  @Override
  public String toString() {
    return "CSJAdError(" + code + ", " + msg + ")";
  }
}
