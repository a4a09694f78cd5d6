// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * An express (feed or banner) ad: render() builds its view, which counts as shown once it is on
 * screen. Its close control removes it and reports the dislike and the dismissal.
 */
public final class TTNativeExpressAd {
  /** The interaction type reported with shows and clicks: a tap opens a page. */
  private static final int INTERACTION_BROWSER = 2;

  private final Context context;
  private final AdState state;
  private ExpressAdInteractionListener listener;
  private TTAdDislike.DislikeInteractionCallback dislike;
  private FrameLayout view;

  TTNativeExpressAd(Context context, AdSlot slot) {
    this.context = context;
    state = new AdState(slot);
  }

  public MediationBaseManager getMediationManager() {
    return state.manager;
  }

  public void setExpressInteractionListener(ExpressAdInteractionListener l) {
    listener = l;
  }

  public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    dislike = callback;
  }

  /** Null until render() has been called. */
  public View getExpressAdView() {
    return view;
  }

  public void render() {
    if (view == null) {
      view = PlainAdView.build(context, "信息流广告", Color.rgb(0x27, 0xAE, 0x60), "×", () -> {
        if (listener != null) listener.onAdClicked(view, INTERACTION_BROWSER);
      }, this::close);
      float density = context.getResources().getDisplayMetrics().density;
      float w = state.slot.getExpressViewAcceptedWidth();
      float h = state.slot.getExpressViewAcceptedHeight();
      view.setLayoutParams(new ViewGroup.LayoutParams(
          w > 0 ? (int) (w * density) : ViewGroup.LayoutParams.MATCH_PARENT,
          h > 0 ? (int) (h * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
          if (state.markShown() && listener != null) listener.onAdShow(v, INTERACTION_BROWSER);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {}
      });
    }
    // Rendering here never fails, so onRenderFail is never called, and the size reported is the
    // slot's dp values (0 when unset), not a measured rendered size.
    AdState.MAIN.post(() -> {
      if (listener != null) {
        listener.onRenderSuccess(view, state.slot.getExpressViewAcceptedWidth(),
            state.slot.getExpressViewAcceptedHeight());
      }
    });
  }

  private void close() {
    PlainAdView.remove(view);
    // The real SDK first opens a dislike dialog and reports onShow before the user's choice; here
    // no dialog appears and the choice is always position 0, with enforce false.
    if (dislike != null) dislike.onSelected(0, "不感兴趣", false);
    if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
  }

  public void destroy() {
    PlainAdView.remove(view);
    listener = null;
    dislike = null;
  }

  public interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height);
  }

  public interface AdInteractionListener extends ExpressAdInteractionListener {
    void onAdDismiss();
  }

  public interface ExpressVideoAdListener {
    void onVideoLoad();

    void onVideoError(int errorCode, int extraCode);

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onProgressUpdate(long current, long duration);

    void onVideoAdComplete();

    void onClickRetry();
  }
}
