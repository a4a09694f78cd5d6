/*
 * Holds final references to the close button, countdown, open button, root and reward views of the
 * dialog_red_envelop_rain_first layout, together with the static factories that build the binding.
 * The inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. The short forms supply DataBindingUtil.getDefaultComponent(). The
 * constructor runs once per binding, and its fields never change afterwards.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.RoundedImageView;
import com.garrilix.walk.R;

/**
 * Exposes countdownTv, openIv, rootLayout and rewardTv from
 * R.layout.dialog_red_envelop_rain_first. The other five views passed in are not kept.
 */
public abstract class DialogRedEnvelopRainFirstBinding extends ViewDataBinding {
  /**
   * closeIv takes the last constructor argument, which is slot 9 in the implementation.
   */
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final ImageView openIv;

  /**
   * rootLayout is slot 0, the layout's root view, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView rewardTv;

  /**
   * Parameters are matched by position. bgIv, openIv and closeIv all share the ImageView type, so
   * reordering them would swap views without any cast failing.
   */
  protected DialogRedEnvelopRainFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgIv, TextView countdownTv, LottieAnimationView guideAnim,
      ImageView openIv, ConstraintLayout rootLayout, ShapeConstraintLayout shapeBg,
      RoundedImageView topIv, TextView topTextTv1, TextView rewardTv, android.widget.ImageView closeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.countdownTv = countdownTv;
    this.openIv = openIv;
    this.rootLayout = rootLayout;
    this.rewardTv = rewardTv;
  }

  @NonNull
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogRedEnvelopRainFirstBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_first, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places getRoot() itself.
    return ViewDataBinding.<DialogRedEnvelopRainFirstBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_first, null, false, component);
  }

  public static DialogRedEnvelopRainFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedEnvelopRainFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_red_envelop_rain_first.
    return (DialogRedEnvelopRainFirstBinding)bind(component, view, R.layout.dialog_red_envelop_rain_first);
  }
}
