/*
 * Declares the typed handle for the red envelope arrived dialog layout. It exposes a close image
 * and four text views (balance, continue, money and withdraw) as final fields that callers fill or
 * wire up themselves. The static inflate overloads create the view tree from
 * R.layout.chat_group_dialog_red_arrived. The bind overloads wrap a tree inflated elsewhere from
 * that same layout. The forms without a component argument delegate with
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

public abstract class ChatGroupDialogRedArrivedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvContinue;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvWithdraw;

  /**
   * The argument order matches slots 1 to 5 in the implementing class. Reordering the parameters
   * without changing those casts would swap which view each field refers to.
   */
  protected ChatGroupDialogRedArrivedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvBalance, android.widget.TextView tvContinue, android.widget.TextView tvMoney, android.widget.TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBalance = tvBalance;
    this.tvContinue = tvContinue;
    this.tvMoney = tvMoney;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path funnels here or into the two-argument component form, always with this
    // layout id.
    return ViewDataBinding.<ChatGroupDialogRedArrivedBinding>inflateInternal(inflater, R.layout.chat_group_dialog_red_arrived, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root to a container.
    return ViewDataBinding.<ChatGroupDialogRedArrivedBinding>inflateInternal(inflater, R.layout.chat_group_dialog_red_arrived, null, false, component);
  }

  public static ChatGroupDialogRedArrivedBinding bind(@NonNull View view) {
    // The plain bind form uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupDialogRedArrivedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a binding built for the layout id given. The cast assumes the view
    // really came from this layout.
    return (ChatGroupDialogRedArrivedBinding)bind(component, view, R.layout.chat_group_dialog_red_arrived);
  }
}
