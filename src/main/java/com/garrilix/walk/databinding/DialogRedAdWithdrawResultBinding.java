/*
 * Declares the typed view fields of the dialog_red_ad_withdraw_result layout, two of them Lottie
 * animation views, and the static factories that inflate it or bind an existing view. The inflate
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and all of them reach
 * inflateInternal with this layout id. A subclass maps the views and passes them in through the
 * protected constructor.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;

public abstract class DialogRedAdWithdrawResultBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView coinAnimView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LottieAnimationView descAnim;

  @NonNull
  public final TextView timeTv;

  /**
   * All four views passed in are kept as public fields; _localFieldCount sizes the superclass
   * table of observed fields.
   */
  protected DialogRedAdWithdrawResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView coinAnimView, ImageView closeIv,
      LottieAnimationView descAnim, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinAnimView = coinAnimView;
    this.closeIv = closeIv;
    this.descAnim = descAnim;
    this.timeTv = timeTv;
  }

  @NonNull
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated root to root only when attachToRoot is true; a null root means no
    // parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedAdWithdrawResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_withdraw_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedAdWithdrawResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_withdraw_result, null, false, component);
  }

  /**
   * The view must be the root of a dialog_red_ad_withdraw_result layout, or the cast of the
   * looked-up binding can fail.
   */
  public static DialogRedAdWithdrawResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedAdWithdrawResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedAdWithdrawResultBinding)bind(component, view, R.layout.dialog_red_ad_withdraw_result);
  }
}
