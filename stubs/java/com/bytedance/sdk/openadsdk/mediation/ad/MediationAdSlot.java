// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Mediation settings of a slot (sound, bidding notice, surface, per-network extras). The
 * stand-in's plain ads have no sound or networks, so none of them changes what is shown.
 */
public final class MediationAdSlot {
  private MediationAdSlot() {}

  public static final class Builder {
    public Builder setMuted(boolean muted) {
      return this;
    }

    public Builder setVolume(float volume) {
      return this;
    }

    public Builder setBidNotify(boolean notify) {
      return this;
    }

    public Builder setUseSurfaceView(boolean use) {
      return this;
    }

    public Builder setExtraObject(String key, Object value) {
      return this;
    }

    public MediationAdSlot build() {
      return new MediationAdSlot();
    }
  }
}
