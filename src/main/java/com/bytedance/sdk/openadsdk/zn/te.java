package com.bytedance.sdk.openadsdk.zn;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

import unnamed.ValueSetBuilder;

/** 广告sdk管理者，用于广告sdk对象的管理 */
public final class te implements Bridge {

  /**
   * Volatile so the double-checked locking in zn() publishes a fully built instance.
   */
  private static volatile te zn;
  private c c;
  private zn te;

  private te() {
    te = new zn();
  }

  /**
   * Lazy singleton; the second null check inside the lock stops two threads from both constructing
   * one.
   */
  public static te zn() {
    if (zn == null) {
      synchronized (te.class) {
        if (zn == null) {
          zn = new te();
        }
      }
    }
    return zn;
  }

  public Application.ActivityLifecycleCallbacks c() {
    return te;
  }

  @Override
  public <T> T call(int method, ValueSet args, Class<T> type) {
    switch (method) {
      // Returns this singleton itself.
      case 2:
        return (T) zn();
      case 3:
        return (T) TTAppContextHolder.getContext();
      // Forwarded to the caller registered under id 4.
      case 4:
      // Ids 4 through 8 all go to the same caller; without a provider set, or with no caller for
      // id 4, they return null.
      case 5:
      case 6:
      case 7:
      case 8: {
        if (c != null) {
          final Caller caller = c.zn(4);
          return caller != null ? caller.call(method, args, type) : null;
        }
        break;
      }
      case 9: {
        // Anything that is not an EventListener, including null, is ignored.
        final Object obj = args.objectValue(0, Object.class);
        if (obj instanceof EventListener) {
          zn((EventListener) obj);
        }
        break;
      }
      // Returns the caller registered under the requested id.
      case 10: {
        if (c != null) {
          return (T) c.zn(args.intValue(0));
        }
        break;
      }
    }

    return null;
  }

  @Override
  public ValueSet values() {
    final ValueSetBuilder builder = ValueSetBuilder.builder();
    // The only entry reported is key 10000 with value 5; a new set is built on each call.
    builder.putInt(10000, 5);
    return builder.build();
  }

  /**
   * Until this is called, ids 4 to 8 and 10 return null.
   */
  public void zn(c provider) {
    this.c = provider;
  }

  private void zn(final EventListener listener) {
    // Maps the two lifecycle signals onto event codes: c() sends 1 and zn() sends 0, both with no
    // payload.
    te.zn(new zn.zn_2() {
      @Override
      public void c() {
        listener.onEvent(1, null);
      }

      @Override
      public void zn() {
        listener.onEvent(0, null);
      }
    });
  }

}
