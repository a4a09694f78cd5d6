package com.bytedance.sdk.openadsdk.yg.zn.zn.zn;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import unnamed.ValueSetBuilder;

/**
 * Adapts bridge calls onto an ExpressAdInteractionListener; every call returns null and values()
 * is an empty set.
 */
public class c implements Bridge {
  private final TTNativeExpressAd.ExpressAdInteractionListener c;
  private ValueSet zn;

  public c(TTNativeExpressAd.ExpressAdInteractionListener listener) {
    this.c = listener;
    this.zn = ValueSetBuilder.EMPTY;
  }

  @Override
  public <T> T call(int method, ValueSet args, Class<T> type) {
    // With no listener the call returns at once, so the subclass hook is skipped too.
    if (c == null) return null;
    // Unknown method ids fall through to the hook without touching the listener.
    switch (method) {
      case 151101: {
        View view = args.objectValue(0, View.class);
        int adType = args.intValue(1);
        c.onAdClicked(view, adType);
        break;
      }
      case 151102: {
        View view = args.objectValue(0, View.class);
        int adType = args.intValue(1);
        c.onAdShow(view, adType);
        break;
      }
      case 151103: {
        View view = args.objectValue(0, View.class);
        String msg = args.objectValue(1, String.class);
        int code = args.intValue(2);
        c.onRenderFail(view, msg, code);
        break;
      }
      case 151104: {
        View view = args.objectValue(0, View.class);
        float width = args.floatValue(1);
        float height = args.floatValue(2);
        c.onRenderSuccess(view, width, height);
        break;
      }
    }
    // Runs after the switch, so a subclass sees every id, including ones handled above.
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
