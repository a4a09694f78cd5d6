/*
 * Declares the binding type for the chat_group_right_text_view layout, which holds a bindable
 * MessageRightTextBean behind an abstract setter and a plain getter. The static inflate and bind
 * overloads supply the default component when none is passed and hand this layout's id to
 * inflateInternal or to the base bind.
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

public abstract class ChatGroupRightTextViewBinding extends ViewDataBinding {
  @Bindable
  protected com.garrilix.feed.chat_group.bean.MessageRightTextBean mItem;

  protected ChatGroupRightTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the item, mark it dirty and request a rebind. Setting the field
   * alone would not refresh the views.
   */
  public abstract void setItem(@Nullable com.garrilix.feed.chat_group.bean.MessageRightTextBean item);

  @Nullable
  public com.garrilix.feed.chat_group.bean.MessageRightTextBean getItem() {
    return mItem;
  }

  @NonNull
  public static ChatGroupRightTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupRightTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatGroupRightTextViewBinding>inflateInternal(inflater, R.layout.chat_group_right_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupRightTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupRightTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached.
    return ViewDataBinding.<ChatGroupRightTextViewBinding>inflateInternal(inflater, R.layout.chat_group_right_text_view, null, false, component);
  }

  public static ChatGroupRightTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupRightTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing view of this layout.
    return (ChatGroupRightTextViewBinding)bind(component, view, R.layout.chat_group_right_text_view);
  }
}
