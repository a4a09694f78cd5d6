/*
 * Declares the typed handle for the money withdraw tip dialog layout, holding its confirm and tip
 * text views as final fields. Every static inflate and bind overload ends in a ViewDataBinding
 * call with R.layout.chat_group_dialog_money_withdraw_tip, and the data binding library builds the
 * concrete subclass for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

public abstract class ChatGroupDialogMoneyWithdrawTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvTip;

  /**
   * The views arrive already cast by the subclass from its mapped slot array. _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected ChatGroupDialogMoneyWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvConfirm, android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent is used to resolve the root's layout params even when attachToRoot is false. In
    // that case the new view is returned without being added to the parent.
    return ViewDataBinding.<ChatGroupDialogMoneyWithdrawTipBinding>inflateInternal(inflater, R.layout.chat_group_dialog_money_withdraw_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a container itself.
    return ViewDataBinding.<ChatGroupDialogMoneyWithdrawTipBinding>inflateInternal(inflater, R.layout.chat_group_dialog_money_withdraw_tip, null, false, component);
  }

  public static ChatGroupDialogMoneyWithdrawTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupDialogMoneyWithdrawTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for a view tree that was
    // already inflated from that layout.
    return (ChatGroupDialogMoneyWithdrawTipBinding)bind(component, view, R.layout.chat_group_dialog_money_withdraw_tip);
  }
}
