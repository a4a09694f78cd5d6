// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** What to load: the slot id, how many ads, their size and the reward they carry. */
public final class AdSlot {
  private final String codeId;
  private final int adCount;
  private final float expressWidth;
  private final float expressHeight;
  private final String rewardName;
  private final int rewardAmount;

  private AdSlot(Builder b) {
    codeId = b.codeId;
    adCount = b.adCount;
    expressWidth = b.expressWidth;
    expressHeight = b.expressHeight;
    rewardName = b.rewardName;
    rewardAmount = b.rewardAmount;
  }

  public String getCodeId() {
    return codeId;
  }

  public int getAdCount() {
    return adCount;
  }

  /** Width in dp of an express ad view; 0 fills its container. */
  public float getExpressViewAcceptedWidth() {
    return expressWidth;
  }

  /** Height in dp of an express ad view; 0 lets it size itself. */
  public float getExpressViewAcceptedHeight() {
    return expressHeight;
  }

  public String getRewardName() {
    return rewardName;
  }

  public int getRewardAmount() {
    return rewardAmount;
  }

  /**
   * The user id, image size, orientation, load type and mediation slot are accepted for the
   * calls' sake; ads of the stand-in do not depend on them.
   */
  public static final class Builder {
    private String codeId = "";
    private int adCount = 1;
    private float expressWidth;
    private float expressHeight;
    private String rewardName = "";
    private int rewardAmount;

    public Builder setCodeId(String id) {
      codeId = id == null ? "" : id;
      return this;
    }

    public Builder setAdCount(int count) {
      adCount = Math.max(1, count);
      return this;
    }

    public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
      expressWidth = widthDp;
      expressHeight = heightDp;
      return this;
    }

    public Builder setRewardName(String name) {
      rewardName = name;
      return this;
    }

    public Builder setRewardAmount(int amount) {
      rewardAmount = amount;
      return this;
    }

    /**
     * The real AdSlot keeps this user id for the slot, while this builder drops it.
     */
    public Builder setUserID(String userId) {
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setOrientation(int orientation) {
      return this;
    }

    public Builder setAdLoadType(TTAdLoadType type) {
      return this;
    }

    public Builder setMediationAdSlot(MediationAdSlot slot) {
      return this;
    }

    public AdSlot build() {
      return new AdSlot(this);
    }
  }
}
