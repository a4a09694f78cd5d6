// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** The app id and name the SDK is started with. */
public final class TTAdConfig {
  private final String appId;
  private final String appName;

  private TTAdConfig(Builder b) {
    appId = b.appId;
    appName = b.appName;
  }

  public String getAppId() {
    return appId;
  }

  public String getAppName() {
    return appName;
  }

  public static final class Builder {
    private String appId = "";
    private String appName = "";

    public Builder appId(String id) {
      appId = id;
      return this;
    }

    public Builder appName(String name) {
      appName = name;
      return this;
    }

    public TTAdConfig build() {
      return new TTAdConfig(this);
    }
  }
}
