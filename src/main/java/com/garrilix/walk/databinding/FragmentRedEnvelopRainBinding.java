package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.RoundedImageView;
import com.garrilix.jxjb.redenveloprain.fragment.RedEnvelopRainFragment;
import com.garrilix.walk.R;

/**
 * Typed view fields for fragment_red_envelop_rain, plus the bindable click listener. The subclass
 * holds the binding logic.
 */
public abstract class FragmentRedEnvelopRainBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ShapeTextView chanceNumText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final LottieAnimationView guideAnimation;

  @NonNull
  public final FrameLayout statusBarLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView moneyDescText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final ShapeRecyclerView recyclerView;

  @NonNull
  public final ShapeTextView bottomButton;

  @NonNull
  public final LottieAnimationView startGuideAnim;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeDescText;

  @NonNull
  public final ShapeTextView moneyButton;

  @NonNull
  public final ShapeTextView withdrawButton;

  /**
   * Set only through setListener. It is exposed under the variable id BR.proxy.
   */
  @Bindable
  protected RedEnvelopRainFragment.ClickHandler listener;

  /**
   * Parameter order must match the subclass's argument list. leftLine, moneyLeftText, rightLine,
   * smallBg and topBg are accepted to keep that order but are not stored.
   */
  protected FragmentRedEnvelopRainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, ShapeTextView chanceNumText, ShapeTextView actionButton,
      LottieAnimationView guideAnimation, FrameLayout statusBarLayout, ImageView closeImage,
      View leftLine, TextView moneyDescText, TextView moneyLeftText, TextView moneyText,
      TextView nickNameText, ShapeRecyclerView recyclerView, View rightLine,
      ShapeTextView bottomButton, ImageView smallBg, LottieAnimationView startGuideAnim,
      ImageView iconImage, TextView startText, TextView titleText, TextView timeDescText,
      ImageView topBg, ShapeTextView moneyButton, ShapeTextView withdrawButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.chanceNumText = chanceNumText;
    this.actionButton = actionButton;
    this.guideAnimation = guideAnimation;
    this.statusBarLayout = statusBarLayout;
    this.closeImage = closeImage;
    this.moneyDescText = moneyDescText;
    this.moneyText = moneyText;
    this.nickNameText = nickNameText;
    this.recyclerView = recyclerView;
    this.bottomButton = bottomButton;
    this.startGuideAnim = startGuideAnim;
    this.iconImage = iconImage;
    this.startText = startText;
    this.titleText = titleText;
    this.timeDescText = timeDescText;
    this.moneyButton = moneyButton;
    this.withdrawButton = withdrawButton;
  }

  public abstract void setListener(@Nullable RedEnvelopRainFragment.ClickHandler listener);

  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, null, false, component);
  }

  /**
   * view must be the root of a fragment_red_envelop_rain layout.
   */
  public static FragmentRedEnvelopRainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopRainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedEnvelopRainBinding)bind(component, view, R.layout.fragment_red_envelop_rain);
  }
}
