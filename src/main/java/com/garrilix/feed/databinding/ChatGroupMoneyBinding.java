/*
 * Declares the binding type for the chat_group_money layout with two bindable values, a money
 * string and a withdraw click listener. Each has an abstract setter and a plain getter. The static
 * inflate and bind methods fill in the default component when none is given and resolve to this
 * layout's id.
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

public abstract class ChatGroupMoneyBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mUserMoney;

  @Bindable
  protected android.view.View.OnClickListener mMoneyWithdrawOnClick;

  protected ChatGroupMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUserMoney(@Nullable java.lang.String userMoney);

  @Nullable
  public java.lang.String getUserMoney() {
    return mUserMoney;
  }

  public abstract void setMoneyWithdrawOnClick(@Nullable android.view.View.OnClickListener moneyWithdrawOnClick);

  @Nullable
  public android.view.View.OnClickListener getMoneyWithdrawOnClick() {
    return mMoneyWithdrawOnClick;
  }

  @NonNull
  public static ChatGroupMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual inflater rule: true adds the inflated layout to root, while
    // false uses root only for layout parameters.
    return ViewDataBinding.<ChatGroupMoneyBinding>inflateInternal(inflater, R.layout.chat_group_money, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChatGroupMoneyBinding>inflateInternal(inflater, R.layout.chat_group_money, null, false, component);
  }

  public static ChatGroupMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view hierarchy instead of inflating a new one.
    return (ChatGroupMoneyBinding)bind(component, view, R.layout.chat_group_money);
  }
}
