/*
 * Holds typed views for the withdraw success dialog and creates them from
 * R.layout.dialog_withdraw_success_new. The inflate overloads without a component forward to the
 * deprecated ones using DataBindingUtil's default component, which call
 * ViewDataBinding.inflateInternal. bind goes through ViewDataBinding.bind with the same layout id
 * and casts the result. Every view passed to the constructor is kept as a field.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/**
 * Base binding for dialog_withdraw_success_new, with title, amount, pay-type, content, action and button
 * views.
 */
public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView btnConfirm;

  @NonNull
  public final android.widget.ImageView iconIv;

  @NonNull
  public final android.widget.ImageView payTypeIv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView tvAction;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvPayType;

  /**
   * Parameters are taken by position in an order that differs from the fields. Swapping two views
   * of the same type, such as tvMoney and tvPayType, would still compile and attach the wrong
   * view.
   */
  protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnClose, android.widget.ImageView iconIv, android.widget.TextView tvMoney, android.widget.ImageView payTypeIv, android.widget.TextView tvPayType, com.hjq.shape.view.ShapeTextView btnConfirm, android.widget.TextView tvContent, android.widget.TextView titleTv, android.widget.TextView tvAction) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.iconIv = iconIv;
    this.payTypeIv = payTypeIv;
    this.titleTv = titleTv;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvPayType = tvPayType;
  }

  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSuccessNewBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root comes back detached.
    return ViewDataBinding.<DialogWithdrawSuccessNewBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success_new, null, false, component);
  }

  public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSuccessNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified call resolves to the inherited static ViewDataBinding.bind, because this
    // class declares no three-argument bind.
    return (DialogWithdrawSuccessNewBinding)bind(component, view, R.layout.dialog_withdraw_success_new);
  }
}
