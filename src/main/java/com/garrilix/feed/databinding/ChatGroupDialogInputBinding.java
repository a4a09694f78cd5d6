/*
 * Declares the binding for chat_group_dialog_input, the layout of ChatGroupInputDialog. It exposes
 * the text box etContent and the send button tvSend as final fields, filled by the subclass
 * constructor. The static inflate and bind overloads without a component add DataBindingUtil's
 * default one and forward by this layout's id. ChatGroupInputDialog reaches it through
 * DataBindingUtil.bind on its popup view.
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

public abstract class ChatGroupDialogInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.TextView tvSend;

  protected ChatGroupDialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etContent, android.widget.TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so callers rarely pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout's id; attachToRoot decides whether the root joins the given parent.
    return ViewDataBinding.<ChatGroupDialogInputBinding>inflateInternal(inflater, R.layout.chat_group_dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<ChatGroupDialogInputBinding>inflateInternal(inflater, R.layout.chat_group_dialog_input, null, false, component);
  }

  public static ChatGroupDialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupDialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from chat_group_dialog_input.
    return (ChatGroupDialogInputBinding)bind(component, view, R.layout.chat_group_dialog_input);
  }
}
