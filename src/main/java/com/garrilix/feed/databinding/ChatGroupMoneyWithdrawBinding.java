/*
 * Declares the binding type for the chat_group_money_withdraw layout. It exposes the progress bar
 * and the progress text as public final fields set once through the constructor, so callers drive
 * them directly. The withdraw click listener is a bindable value that the implementation applies.
 * Static inflate and bind overloads supply the default component and this layout's id.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

public abstract class ChatGroupMoneyWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvProgress;

  @Bindable
  protected android.view.View.OnClickListener mWithdrawOnClick;

  /**
   * The subclass passes in the two views taken from slots 1 and 2 of the mapped bindings array.
   */
  protected ChatGroupMoneyWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  public abstract void setWithdrawOnClick(@Nullable android.view.View.OnClickListener withdrawOnClick);

  @Nullable
  public android.view.View.OnClickListener getWithdrawOnClick() {
    return mWithdrawOnClick;
  }

  @NonNull
  public static ChatGroupMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatGroupMoneyWithdrawBinding>inflateInternal(inflater, R.layout.chat_group_money_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupMoneyWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChatGroupMoneyWithdrawBinding>inflateInternal(inflater, R.layout.chat_group_money_withdraw, null, false, component);
  }

  public static ChatGroupMoneyWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupMoneyWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatGroupMoneyWithdrawBinding)bind(component, view, R.layout.chat_group_money_withdraw);
  }
}
