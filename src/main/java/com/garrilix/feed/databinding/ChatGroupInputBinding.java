/*
 * Declares the typed handle for the chat group input layout. It exposes the send text view and
 * holds two bindable variables: a content string and a send click listener. The getters read the
 * protected fields directly. The abstract setters are implemented by the subclass, which records a
 * dirty bit and schedules a rebind so the views follow the new values. The static inflate and bind
 * overloads build or wrap trees of R.layout.chat_group_input, using the default component when
 * none is given.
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

public abstract class ChatGroupInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSend;

  /**
   * Written only through setContent. The Bindable mark gives it the BR.content id that property
   * change listeners receive.
   */
  @Bindable
  protected java.lang.String mContent;

  /**
   * Null is allowed. The subclass passes it straight to setOnClickListener on tvSend.
   */
  @Bindable
  protected android.view.View.OnClickListener mSendOnClick;

  protected ChatGroupInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSend = tvSend;
  }

  /**
   * Implementations must set the dirty bit as well as the field. Writing mContent alone would
   * leave the displayed text unchanged until some other change triggered a pass.
   */
  public abstract void setContent(@Nullable java.lang.String content);

  @Nullable
  public java.lang.String getContent() {
    return mContent;
  }

  /**
   * Same contract as setContent, but for the listener that tvSend receives.
   */
  public abstract void setSendOnClick(@Nullable android.view.View.OnClickListener sendOnClick);

  @Nullable
  public android.view.View.OnClickListener getSendOnClick() {
    return mSendOnClick;
  }

  @NonNull
  public static ChatGroupInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the parentless form, with the same layout id.
    return ViewDataBinding.<ChatGroupInputBinding>inflateInternal(inflater, R.layout.chat_group_input, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChatGroupInputBinding>inflateInternal(inflater, R.layout.chat_group_input, null, false, component);
  }

  public static ChatGroupInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from chat_group_input.
    return (ChatGroupInputBinding)bind(component, view, R.layout.chat_group_input);
  }
}
