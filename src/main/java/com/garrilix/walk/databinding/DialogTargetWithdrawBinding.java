/*
 * Declares typed view fields and one bindable click handler for the dialog_target_withdraw layout,
 * plus static inflate and bind entry points that all resolve to that single layout id. The handler
 * lives in mHandler. getHandler reads it directly, while setHandler is left to the concrete
 * subclass, which has to store the value and schedule a rebind for layout expressions to see it.
 * The views are fixed at construction and never reassigned.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class DialogTargetWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeIv;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivOutBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRedBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTipWord;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView moneyTv;

  @NonNull
  public final android.view.View vLineOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView withdrawBtn;

  /**
   * Null until the subclass's setHandler runs; afterwards it holds whatever was last passed,
   * including null.
   */
  @Bindable
  protected com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler mHandler;

  /**
   * Parameters are positional, ordered clBtn, glOne, closeIv, ivOutBg, ivRedBg, ivTipWord,
   * withdrawBtn, moneyTv, vLineOne, which differs from the field order. withdrawBtn and moneyTv
   * share a type, as do the four AppCompatImageViews, so a misordered call still compiles but
   * crosses the views.
   */
  protected DialogTargetWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clBtn, androidx.constraintlayout.widget.Guideline glOne, androidx.appcompat.widget.AppCompatImageView closeIv, androidx.appcompat.widget.AppCompatImageView ivOutBg, androidx.appcompat.widget.AppCompatImageView ivRedBg, androidx.appcompat.widget.AppCompatImageView ivTipWord, androidx.appcompat.widget.AppCompatTextView withdrawBtn, androidx.appcompat.widget.AppCompatTextView moneyTv, android.view.View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.closeIv = closeIv;
    this.glOne = glOne;
    this.ivOutBg = ivOutBg;
    this.ivRedBg = ivRedBg;
    this.ivTipWord = ivTipWord;
    this.moneyTv = moneyTv;
    this.vLineOne = vLineOne;
    this.withdrawBtn = withdrawBtn;
  }

  /**
   * Implementations must write mHandler, because getHandler reads nothing else.
   */
  public abstract void setHandler(@Nullable com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler handler);

  @Nullable
  public com.garrilix.walk.dialog.TargetWithdrawDialog.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTargetWithdrawBinding>inflateInternal(inflater, R.layout.dialog_target_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller places the returned root itself.
    return ViewDataBinding.<DialogTargetWithdrawBinding>inflateInternal(inflater, R.layout.dialog_target_withdraw, null, false, component);
  }

  public static DialogTargetWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTargetWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_target_withdraw.
    return (DialogTargetWithdrawBinding)bind(component, view, R.layout.dialog_target_withdraw);
  }
}
