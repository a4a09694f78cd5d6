/*
 * Declares the typed handle for the shake hands dialog layout, which exposes no child views and no
 * variables. The class only offers static inflate and bind entry points for
 * R.layout.chat_group_dialog_shake_hands. Each entry point returns whatever subclass the data
 * binding library maps to that layout id. The overloads without a component argument pass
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

public abstract class ChatGroupDialogShakeHandsBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count are passed on, since there are no child view fields to
   * fill.
   */
  protected ChatGroupDialogShakeHandsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is also added to the given parent.
    return ViewDataBinding.<ChatGroupDialogShakeHandsBinding>inflateInternal(inflater, R.layout.chat_group_dialog_shake_hands, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached; the caller adds the returned root to its dialog or container.
    return ViewDataBinding.<ChatGroupDialogShakeHandsBinding>inflateInternal(inflater, R.layout.chat_group_dialog_shake_hands, null, false, component);
  }

  public static ChatGroupDialogShakeHandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupDialogShakeHandsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast requires the library to have built this layout's
    // binding type for that view.
    return (ChatGroupDialogShakeHandsBinding)bind(component, view, R.layout.chat_group_dialog_shake_hands);
  }
}
