// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by Maven Central: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The plain view every stand-in ad shows: a coloured box with a word and a close control. */
final class PlainAdView {
  private PlainAdView() {}

  static FrameLayout build(Context context, String word, int color, String closeText,
      Runnable onClick, Runnable onClose) {
    float density = context.getResources().getDisplayMetrics().density;
    FrameLayout box = new FrameLayout(context);
    box.setBackgroundColor(color);
    box.setMinimumHeight((int) (64 * density));
    box.setOnClickListener(v -> onClick.run());
    TextView label = new TextView(context);
    label.setText(word);
    label.setTextColor(Color.WHITE);
    label.setTextSize(20);
    box.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    TextView close = new TextView(context);
    close.setText(closeText);
    close.setTextColor(Color.WHITE);
    close.setTextSize(16);
    int pad = (int) (8 * density);
    close.setPadding(pad, pad, pad, pad);
    close.setContentDescription("close");
    close.setOnClickListener(v -> onClose.run());
    box.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    return box;
  }

  /** Puts the view over the whole content of the activity. */
  static void overlay(Activity activity, View view) {
    ViewGroup content = activity.findViewById(android.R.id.content);
    content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
  }

  static void remove(View view) {
    if (view != null && view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
  }
}
