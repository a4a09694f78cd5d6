// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Mediation view of one loaded ad: its price and whether it can still be shown. */
public final class MediationBaseManager {
  private final MediationAdEcpmInfo ecpm;
  private final BooleanSupplier ready;

  public MediationBaseManager(MediationAdEcpmInfo ecpm, BooleanSupplier ready) {
    this.ecpm = ecpm;
    this.ready = ready;
  }

  /** True from load until the ad is shown; an ad shows once. */
  public boolean isReady() {
    return ready.getAsBoolean();
  }

  public MediationAdEcpmInfo getShowEcpm() {
    return ecpm;
  }

  /** With one network there is one bid, so the best is the one shown. */
  public MediationAdEcpmInfo getBestEcpm() {
    return ecpm;
  }

  public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
    return Collections.singletonList(ecpm);
  }

  public List<MediationAdEcpmInfo> getAdLoadInfo() {
    return Collections.singletonList(ecpm);
  }
}
