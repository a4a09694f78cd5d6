// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** Price and source of one loaded ad. The stand-in's ads all come from its own network. */
public final class MediationAdEcpmInfo {
  private final String sdkName;
  private final String customSdkName;
  private final String slotId;
  private final String levelTag;
  private final String ecpm;
  private final int reqBiddingType;
  private final String errorMsg;
  private final String requestId;

  public MediationAdEcpmInfo(String sdkName, String customSdkName, String slotId, String levelTag,
      String ecpm, int reqBiddingType, String errorMsg, String requestId) {
    this.sdkName = sdkName;
    this.customSdkName = customSdkName;
    this.slotId = slotId;
    this.levelTag = levelTag;
    this.ecpm = ecpm;
    this.reqBiddingType = reqBiddingType;
    this.errorMsg = errorMsg;
    this.requestId = requestId;
  }

  public String getSdkName() {
    return sdkName;
  }

  public String getCustomSdkName() {
    return customSdkName;
  }

  public String getSlotId() {
    return slotId;
  }

  public String getLevelTag() {
    return levelTag;
  }

  /** Price per thousand shows, in cents, as text. */
  public String getEcpm() {
    return ecpm;
  }

  public int getReqBiddingType() {
    return reqBiddingType;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  public String getRequestId() {
    return requestId;
  }

  @Override
  public String toString() {
    return sdkName + "/" + slotId + " ecpm=" + ecpm + " request=" + requestId;
  }
}
