/*
 * Binds the dialog_withdraw_account layout: it exposes thirteen typed references to views with
 * ids, two bindable values (a nullable Integer named extra and a WithdrawAccountDialog click
 * handler), and static factories that inflate the layout or bind an existing view. The setters are
 * abstract, so applying the values to views is left to a subclass, while the getters return the
 * stored fields unchanged. Every factory finds the layout by R.layout.dialog_withdraw_account, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class DialogWithdrawAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMain;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView confirmButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentView;

  /**
   * A ConstraintLayout Group has no drawing of its own. Setting its visibility changes the
   * visibility of every view it references, all together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group extraView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBottomBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView moneyView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tipsView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAccount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContactService;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDetail;

  /**
   * Null until setExtra is called. getExtra returns it boxed, so callers must check for null
   * before using it as an int.
   */
  @Bindable
  protected java.lang.Integer extra;

  /**
   * Unlike the other bindings, these fields have no m prefix, and subclasses refer to them as
   * extra and clickHandler.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ClickHandler clickHandler;

  /**
   * The parameter order differs from the field order. Each argument is assigned by name, so only
   * callers of this constructor depend on the order.
   */
  protected DialogWithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clMain, androidx.constraintlayout.widget.Group extraView, androidx.appcompat.widget.AppCompatImageView ivBottomBg, androidx.appcompat.widget.AppCompatImageView ivClose, com.hjq.shape.view.ShapeTextView confirmButton, android.widget.FrameLayout adContainer, androidx.appcompat.widget.AppCompatTextView tvContactService, androidx.appcompat.widget.AppCompatTextView contentView, androidx.appcompat.widget.AppCompatTextView moneyView, androidx.appcompat.widget.AppCompatTextView tvDetail, androidx.appcompat.widget.AppCompatTextView tvAccount, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView tipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clMain = clMain;
    this.confirmButton = confirmButton;
    this.contentView = contentView;
    this.extraView = extraView;
    this.ivBottomBg = ivBottomBg;
    this.ivClose = ivClose;
    this.moneyView = moneyView;
    this.tipsView = tipsView;
    this.titleView = titleView;
    this.tvAccount = tvAccount;
    this.tvContactService = tvContactService;
    this.tvDetail = tvDetail;
  }

  public abstract void setExtra(@Nullable java.lang.Integer extra);

  @Nullable
  public java.lang.Integer getExtra() {
    return extra;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.ClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true, the inflated view
    // is added to root right away.
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container.
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, null, false, component);
  }

  public static DialogWithdrawAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is by layout id, so the cast is valid only for a view inflated from
    // dialog_withdraw_account.
    return (DialogWithdrawAccountBinding)bind(component, view, R.layout.dialog_withdraw_account);
  }
}
