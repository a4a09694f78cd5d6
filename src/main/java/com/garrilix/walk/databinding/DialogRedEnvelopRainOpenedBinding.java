/*
 * Keeps final references to nine views of the dialog_red_envelop_rain_opened layout and provides
 * the inflate and bind factories for it. Each factory resolves to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that single layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The implementation supplies thirteen views through the
 * protected constructor, and flagIv, guideAnim, shapeBg and topIv are not kept.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.RoundedImageView;
import com.garrilix.walk.R;

public abstract class DialogRedEnvelopRainOpenedBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView btnTv;

  /**
   * rewardTv receives the view with id desc_tv, slot 7 in the implementation.
   */
  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final LinearLayout rootView;

  /**
   * amountTv has no id. It is found by its binding tag and is the only view the binding writes
   * text into.
   */
  @NonNull
  public final TextView amountTv;

  /**
   * adContainer is the tt_ad_container frame at slot 12.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView weChatTv;

  @NonNull
  public final ImageView withdrawIv;

  /**
   * Arguments are matched by position. Reordering same-typed parameters would silently swap views,
   * because the casts cannot catch it. Examples are bgIv and withdrawIv, or btnTv and rewardTv.
   */
  protected DialogRedEnvelopRainOpenedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarIv, ImageView bgIv, TextView btnTv,
      TextView rewardTv, ImageView flagIv, LottieAnimationView guideAnim, LinearLayout rootView,
      ShapeConstraintLayout shapeBg, ImageView topIv, TextView amountTv, FrameLayout adContainer,
      TextView weChatTv, ImageView withdrawIv) {
    // The observed-field count passed here is 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.bgIv = bgIv;
    this.btnTv = btnTv;
    this.rewardTv = rewardTv;
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.adContainer = adContainer;
    this.weChatTv = weChatTv;
    this.withdrawIv = withdrawIv;
  }

  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The new tree is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedEnvelopRainOpenedBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_opened, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the caller must put getRoot() into a container.
    return ViewDataBinding.<DialogRedEnvelopRainOpenedBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_opened, null, false, component);
  }

  public static DialogRedEnvelopRainOpenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedEnvelopRainOpenedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_red_envelop_rain_opened.
    return (DialogRedEnvelopRainOpenedBinding)bind(component, view, R.layout.dialog_red_envelop_rain_opened);
  }
}
