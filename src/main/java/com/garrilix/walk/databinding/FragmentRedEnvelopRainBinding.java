/*
 * Declares the typed view references and the click-handler variable for the
 * fragment_red_envelop_rain layout, plus static methods that inflate or bind that layout.
 * Instances come from inflateInternal or bind with that layout id. A concrete subclass fills the
 * fields through the protected constructor and implements setClick. The view fields are final and
 * set once, so they keep pointing at the views of the root this binding was made for.
 */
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
 * Typed view fields for fragment_red_envelop_rain, plus the bindable click click. The subclass
 * holds the binding logic.
 */
public abstract class FragmentRedEnvelopRainBinding extends ViewDataBinding {
  /**
   * Declared first but filled from the last constructor parameter.
   */
  @NonNull
  public final android.widget.TextView goldTv;

  @NonNull
  public final TextView expireTv;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final ShapeTextView remainTv;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView bindTypeTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final ShapeRecyclerView recycler;

  @NonNull
  public final ShapeTextView bottomButton;

  @NonNull
  public final LottieAnimationView startGuideAnim;

  @NonNull
  public final ImageView rainBtn;

  @NonNull
  public final TextView actionBtnTv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ShapeTextView moneyButton;

  @NonNull
  public final ShapeTextView withdrawButton;

  /**
   * Set only through setClick. It is exposed under the variable id BR.proxy.
   */
  @Bindable
  protected RedEnvelopRainFragment.ClickHandler click;

  /**
   * Parameter order must match the subclass's argument list. leftLine, rightLine and topBg are
   * accepted to keep that order but are not stored.
   */
  protected FragmentRedEnvelopRainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarIv, ShapeTextView remainTv, ShapeTextView actionButton,
      LottieAnimationView lottieView, FrameLayout flStatusBar, ImageView closeImage,
      View leftLine, TextView bindTypeTv, TextView expireTv, TextView moneyTv,
      TextView nicknameTv, ShapeRecyclerView recycler, View rightLine,
      ShapeTextView bottomButton, ImageView adIcon, LottieAnimationView startGuideAnim,
      ImageView rainBtn, TextView actionBtnTv, TextView titleText, TextView tipTv,
      ImageView topBg, ShapeTextView moneyButton, ShapeTextView withdrawButton, android.widget.TextView goldTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldTv = goldTv;
    this.expireTv = expireTv;
    this.adIcon = adIcon;
    this.avatarIv = avatarIv;
    this.remainTv = remainTv;
    this.actionButton = actionButton;
    this.lottieView = lottieView;
    this.flStatusBar = flStatusBar;
    this.closeImage = closeImage;
    this.bindTypeTv = bindTypeTv;
    this.moneyTv = moneyTv;
    this.nicknameTv = nicknameTv;
    this.recycler = recycler;
    this.bottomButton = bottomButton;
    this.startGuideAnim = startGuideAnim;
    this.rainBtn = rainBtn;
    this.actionBtnTv = actionBtnTv;
    this.titleText = titleText;
    this.tipTv = tipTv;
    this.moneyButton = moneyButton;
    this.withdrawButton = withdrawButton;
  }

  public abstract void setClick(@Nullable RedEnvelopRainFragment.ClickHandler click);

  /**
   * Null until setClick is called, and null again after setClick(null).
   */
  @Nullable
  public RedEnvelopRainFragment.ClickHandler getClick() {
    return click;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot has its LayoutInflater meaning: when true,
   * the inflated root is added to the given parent.
   */
  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the non-deprecated ones reach them with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentRedEnvelopRainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopRainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedEnvelopRainBinding)bind(component, view, R.layout.fragment_red_envelop_rain);
  }
}
