package com.bytedance.sdk.openadsdk.yg.zn.zn.zn;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import unnamed.ValueSetBuilder;

/**
 * Like the express interaction adapter, with id 151105 added for dismissal.
 */
public class zn implements Bridge {
  private final TTNativeExpressAd.AdInteractionListener c;
  private ValueSet zn;

  public zn(TTNativeExpressAd.AdInteractionListener listener) {
    this.c = listener;
    this.zn = ValueSetBuilder.EMPTY;
  }

  @Override
  public <T> T call(int method, ValueSet args, Class<T> type) {
    // A null listener returns before dispatch and before the subclass hook.
    if (c == null) return null;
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
      // The only id this adapter adds; it takes no arguments.
      case 151105: {
        c.onAdDismiss();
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
