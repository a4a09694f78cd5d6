/*
 * Holds the three text views of the fragment_chat_group_result layout (tvBack, tvMoney and tvTip)
 * as public final fields. The inflate overloads build the view tree and its binding together. The
 * bind overloads wrap a tree that was inflated elsewhere. Every path ends in a ViewDataBinding
 * helper keyed by that layout. No bindable variables exist, so callers set text and listeners
 * through the fields themselves.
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

public abstract class FragmentChatGroupResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvTip;

  /**
   * The subclass passes the views in tvBack, tvMoney, tvTip order, which is also slots 1 to 3 of
   * its array.
   */
  protected FragmentChatGroupResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvBack, android.widget.TextView tvMoney, android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentChatGroupResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component. attachToRoot decides whether the inflated root is added to
    // root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatGroupResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatGroupResultBinding>inflateInternal(inflater, R.layout.fragment_chat_group_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatGroupResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatGroupResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatGroupResultBinding>inflateInternal(inflater, R.layout.fragment_chat_group_result, null, false, component);
  }

  public static FragmentChatGroupResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatGroupResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for view, and the result is cast to this type.
    return (FragmentChatGroupResultBinding)bind(component, view, R.layout.fragment_chat_group_result);
  }
}
