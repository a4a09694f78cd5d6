/*
 * Declares view fields for the dialog_red_wait_withdraw layout and the static factories that
 * inflate or bind it. Each factory hands R.layout.dialog_red_wait_withdraw to ViewDataBinding,
 * which builds the generated binding. The constructor takes fifteen views and keeps eleven of them
 * as public final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.walk.R;

/**
 * Exposes eight views of dialog_red_wait_withdraw. Unlike the first-withdraw dialog, it keeps
 * adContainer.
 */
public abstract class DialogRedWaitWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ShapeView shapeSuccess;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final ShapeView shapeBgView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView unitTv;

  /**
   * Kept as a FrameLayout field; it is the thirteenth view argument, between unitTv and tvSuccess.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Arguments are positional. lineTopBg, viewBg, shapeBottomBg
   * and viewLeft are accepted but not kept.
   */
  protected DialogRedWaitWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView, ShapeTextView ensureTv, ShapeView lineTopBg, ShapeView shapeBg,
      TextView tvTip, View viewBg, ShapeView shapeSuccess, TextView moneyTv, TextView tvDiff,
      ShapeConstraintLayout shapeBottomBg, TextView tvWx, TextView unitTv,
      FrameLayout adContainer, TextView tvSuccess, ShapeView viewLeft) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeSuccess = shapeSuccess;
    this.tvSuccess = tvSuccess;
    this.tvWx = tvWx;
    this.closeView = closeView;
    this.ensureTv = ensureTv;
    // The parameter shapeBg is published under the name shapeBgView; no field is named shapeBg.
    this.shapeBgView = shapeBg;
    this.tvTip = tvTip;
    this.moneyTv = moneyTv;
    this.tvDiff = tvDiff;
    this.unitTv = unitTv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise root, if given, only supplies its layout parameters.
    return ViewDataBinding.<DialogRedWaitWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedWaitWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedWaitWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_withdraw, null, false, component);
  }

  public static DialogRedWaitWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedWaitWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding the mapper creates, and the cast assumes the
    // view belongs to this layout.
    return (DialogRedWaitWithdrawBinding)bind(component, view, R.layout.dialog_red_wait_withdraw);
  }
}
