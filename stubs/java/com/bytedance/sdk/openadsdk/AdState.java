// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import java.util.UUID;

/** What every loaded ad of the stand-in shares: its slot, price, and whether it was shown. */
final class AdState {
  static final Handler MAIN = new Handler(Looper.getMainLooper());
  /** The stand-in is its own, single network. */
  private static final String NETWORK = "pangle";
  /** The plain price of every stand-in ad, in cents per thousand shows. */
  private static final String PRICE = "100";

  final AdSlot slot;
  final MediationBaseManager manager;
  private boolean shown;

  AdState(AdSlot slot) {
    this.slot = slot;
    MediationAdEcpmInfo ecpm = new MediationAdEcpmInfo(NETWORK, "", slot.getCodeId(), "", PRICE, 1,
        null, UUID.randomUUID().toString());
    manager = new MediationBaseManager(ecpm, () -> !shown);
  }

  /** Marks the ad shown; false when it already was, since an ad shows once. */
  boolean markShown() {
    if (shown) return false;
    shown = true;
    return true;
  }
}
