/*
 * Exposes nine views of the dialog_withdraw_select_pay_type layout as public final fields. They
 * are a close button, a confirm button, three text views, and two selectable pay-type rows, each
 * with a mark image. The static inflate and bind overloads all reach ViewDataBinding with
 * R.layout.dialog_withdraw_select_pay_type. They use DataBindingUtil's default component unless
 * one is passed.
 */
package com.garrilix.answer.databinding;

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

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;

public abstract class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvSelectHint;

  @NonNull
  public final ShapeTextView btnConfirm;

  /**
   * payTypeOneMark and layoutPayTypeOne make up the first pay-type row, and payTypeTwoMark and
   * layoutPayTypeTwo the second; the subclass fills them from the wx_select and zfb_select ids.
   */
  @NonNull
  public final ImageView payTypeOneMark;

  @NonNull
  public final ConstraintLayout layoutPayTypeOne;

  @NonNull
  public final ImageView payTypeTwoMark;

  @NonNull
  public final ConstraintLayout layoutPayTypeTwo;

  /**
   * Of the eleven view arguments, wxIv and zfbIv are not stored; the other nine map one to one
   * onto the fields.
   */
  protected DialogWithdrawSelectPayTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, TextView tvWechat, TextView tvAlipay,
      TextView tvSelectHint, ShapeTextView btnConfirm, ImageView wxIv, ImageView payTypeOneMark,
      ConstraintLayout layoutPayTypeOne, ImageView zfbIv, ImageView payTypeTwoMark,
      ConstraintLayout layoutPayTypeTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvWechat = tvWechat;
    this.tvAlipay = tvAlipay;
    this.tvSelectHint = tvSelectHint;
    this.btnConfirm = btnConfirm;
    this.payTypeOneMark = payTypeOneMark;
    this.layoutPayTypeOne = layoutPayTypeOne;
    this.payTypeTwoMark = payTypeTwoMark;
    this.layoutPayTypeTwo = layoutPayTypeTwo;
  }

  /**
   * Inflates with the default component and no parent, so the returned root is detached.
   */
  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, LayoutInflater uses it for the new view's layout params, and with
   * attachToRoot true the view is also added to it.
   */
  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one, using the default component.
   */
  public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the binding created for R.layout.dialog_withdraw_select_pay_type is
   * cast to this type.
   */
  @Deprecated
  public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogWithdrawSelectPayTypeBinding)bind(component, view, R.layout.dialog_withdraw_select_pay_type);
  }
}
