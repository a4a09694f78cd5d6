package com.bytedance.sdk.openadsdk.yg.zn.zn.zn;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import unnamed.ValueSetBuilder;

/**
 * Adapts bridge calls onto an ExpressVideoAdListener, mapping ids 152101 to 152108 to its
 * callbacks.
 */
public class te implements Bridge {
  private final TTNativeExpressAd.ExpressVideoAdListener c;
  private ValueSet zn;

  public te(TTNativeExpressAd.ExpressVideoAdListener listener) {
    this.c = listener;
    this.zn = ValueSetBuilder.EMPTY;
  }

  @Override
  public <T> T call(int method, ValueSet args, Class<T> type) {
    // A null listener short-circuits before the hook runs.
    if (c == null) return null;
    switch (method) {
      case 152101: {
        c.onVideoLoad();
        break;
      }
      case 152102: {
        int code = args.intValue(0);
        int extraCode = args.intValue(1);
        c.onVideoError(code, extraCode);
        break;
      }
      case 152103: {
        c.onVideoAdStartPlay();
        break;
      }
      case 152104: {
        c.onVideoAdPaused();
        break;
      }
      case 152105: {
        c.onVideoAdContinuePlay();
        break;
      }
      case 152106: {
        // Slots 0 and 1 carry current position and total duration, in that order.
        long current = args.longValue(0);
        long duration = args.longValue(1);
        c.onProgressUpdate(current, duration);
        break;
      }
      case 152107: {
        c.onVideoAdComplete();
        break;
      }
      case 152108: {
        c.onClickRetry();
        break;
      }
    }
    // Runs after the switch for every id, handled or not.
    zn(method, args, type);
    return null;
  }

  @Override
  public ValueSet values() {
    return zn;
  }

  // Hook for subclasses, invoked after every call.
  protected void zn(int method, ValueSet args, Class returnType) {

  }
}
