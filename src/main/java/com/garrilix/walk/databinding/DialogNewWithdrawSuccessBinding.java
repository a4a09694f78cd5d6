/*
 * Gives typed, non-null handles to the views of the withdraw-success dialog layout, plus a
 * bindable click handler. Its static factories either inflate that layout or wrap an existing view
 * of it. Each factory ends in ViewDataBinding, which returns the concrete subclass. That subclass
 * calls the protected constructor with the views and implements setClickHandler, so the getter
 * only reports what the subclass stored.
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

public abstract class DialogNewWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView amountTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bgView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconIv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView successTitleTv;

  /**
   * Null until setClickHandler stores one; the subclass writes this field, and getClickHandler
   * reads it back unchanged.
   */
  @Bindable
  protected com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler mClickHandler;

  /**
   * Parameters come in a different order from the fields (bgView follows adContainer, amountTv
   * comes sixth). All nine share two widget types, so a caller must match views by position or the
   * handles end up on the wrong views without any error.
   */
  protected DialogNewWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, androidx.appcompat.widget.AppCompatImageView bgView, androidx.appcompat.widget.AppCompatImageView btnCancel, androidx.appcompat.widget.AppCompatImageView closeBtn, androidx.appcompat.widget.AppCompatImageView iconIv, androidx.appcompat.widget.AppCompatTextView amountTv, androidx.appcompat.widget.AppCompatTextView successTitleTv, androidx.appcompat.widget.AppCompatTextView descTv, androidx.appcompat.widget.AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.amountTv = amountTv;
    this.bgView = bgView;
    this.btnCancel = btnCancel;
    this.closeBtn = closeBtn;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
    this.successTitleTv = successTitleTv;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses DataBindingUtil's default component; root supplies layout parameters and, with
   * attachToRoot true, becomes the parent of the inflated tree.
   */
  @NonNull
  public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_withdraw_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and must be added to a container by
   * the caller.
   */
  @NonNull
  public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNewWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_withdraw_success, null, false, component);
  }

  /**
   * Expects the root view of dialog_new_withdraw_success; the cast assumes bind returns this
   * binding type for that layout.
   */
  public static DialogNewWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewWithdrawSuccessBinding)bind(component, view, R.layout.dialog_new_withdraw_success);
  }
}
