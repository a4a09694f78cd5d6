/*
 * Declares the public views and three bindable variables of the withdraw-notice dialog binding,
 * and leaves the setters and view updates to a subclass. The views arrive through the constructor,
 * and each getter returns what its setter last stored. All inflate and bind factories resolve
 * through ViewDataBinding against R.layout.dialog_newer_withdraw_notice, using DataBindingUtil's
 * default component when none is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog;
import com.garrilix.walk.R;

public abstract class DialogNewerWithdrawNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout withdrawLayout;

  @NonNull
  public final DrawableCenterTextView tvWithdraw;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView stvTitle;

  @NonNull
  public final ShapeTextView stvBgWithdrawInfo;

  @NonNull
  public final AppCompatTextView tvRedMoney;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @Bindable
  protected Integer mWithdrawType;

  /**
   * Nullable Boolean, so a caller reading it must allow for null as well as true and false.
   */
  @Bindable
  protected Boolean mAdSwitch;

  @Bindable
  protected NewerWithdrawNoticeDialog.WithdrawNoticeClickHandler mClick;

  /**
   * Takes thirteen views in this fixed order and keeps ten. lavFinger, withdrawLayout
   * and vLineOne are not stored, so they are not reachable through this withdrawType.
   */
  protected DialogNewerWithdrawNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableCenterTextView tvWithdraw, FrameLayout flAd,
      AppCompatImageView ivClose, LottieAnimationView lavFinger,
      ShapeConstraintLayout withdrawLayout, ShapeTextView stvBgWithdrawInfo,
      ShapeTextView stvTitle, AppCompatTextView tvRedMoney, AppCompatTextView tvCountdown,
      AppCompatTextView tvDetail, AppCompatTextView tvHint, AppCompatTextView tvConfirm,
      View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawLayout = withdrawLayout;
    this.tvWithdraw = tvWithdraw;
    this.flAd = flAd;
    this.ivClose = ivClose;
    this.stvTitle = stvTitle;
    this.stvBgWithdrawInfo = stvBgWithdrawInfo;
    this.tvRedMoney = tvRedMoney;
    this.tvCountdown = tvCountdown;
    this.tvDetail = tvDetail;
    this.tvHint = tvHint;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setWithdrawType(@Nullable Integer withdrawType);

  /**
   * Returns the last value passed to setWithdrawType, or null until one is set.
   */
  @Nullable
  public Integer getWithdrawType() {
    return mWithdrawType;
  }

  public abstract void setAdSwitch(@Nullable Boolean adSwitch);

  /**
   * Returns the last value passed to setAdSwitch, or null until one is set.
   */
  @Nullable
  public Boolean getAdSwitch() {
    return mAdSwitch;
  }

  /**
   * The stored handler receives the dialog's clicks through the subclass binding.
   */
  public abstract void setClick(@Nullable
      NewerWithdrawNoticeDialog.WithdrawNoticeClickHandler click);

  @Nullable
  public NewerWithdrawNoticeDialog.WithdrawNoticeClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal call returns the binding for this layout typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_newer_withdraw_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewerWithdrawNoticeBinding>inflateInternal(inflater, R.layout.dialog_newer_withdraw_notice, null, false, component);
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one.
   */
  public static DialogNewerWithdrawNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerWithdrawNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_newer_withdraw_notice layout for the cast to this withdrawType
    // to hold.
    return (DialogNewerWithdrawNoticeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_newer_withdraw_notice);
  }
}
