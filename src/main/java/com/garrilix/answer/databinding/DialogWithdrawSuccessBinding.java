/*
 * Exposes a single view of the dialog_withdraw_success layout, tvMessage, as a public final field.
 * The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.dialog_withdraw_success. bind wraps an existing view tree of that layout. Each uses
 * DataBindingUtil's default component unless one is passed.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class DialogWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Of the six view arguments only tvMessage is stored; topIv, ensureIv, closeIv, title1 and
   * title2 are not kept in any field.
   */
  protected DialogWithdrawSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView topIv, AppCompatImageView ensureIv,
      AppCompatImageView closeIv, AppCompatTextView tvMessage, AppCompatTextView title1,
      AppCompatTextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  /**
   * Inflates with the default component and no parent, so the returned root is not attached
   * anywhere.
   */
  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, LayoutInflater uses it for the new view's layout params, and with
   * attachToRoot true the view is also added to it.
   */
  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, null, false, component);
  }

  public static DialogWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the binding created for R.layout.dialog_withdraw_success is cast to
   * this type.
   */
  @Deprecated
  public static DialogWithdrawSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogWithdrawSuccessBinding)bind(component, view, R.layout.dialog_withdraw_success);
  }
}
