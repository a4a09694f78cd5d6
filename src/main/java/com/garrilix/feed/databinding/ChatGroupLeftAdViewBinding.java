/*
 * Declares the typed handle for a chat group ad message row. It exposes a FrameLayout container
 * for callers to fill and holds one bindable variable, the MessageLeftADBean item. getItem reads
 * the stored field. The abstract setItem belongs to the subclass, which marks the item dirty and
 * schedules the pass that copies the bean's values into the row's private views. The static
 * inflate and bind overloads target R.layout.chat_group_left_ad_view.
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

public abstract class ChatGroupLeftAdViewBinding extends ViewDataBinding {
  /**
   * Nothing in the binding writes into this container. Its contents are left entirely to the
   * caller.
   */
  @NonNull
  public final android.widget.FrameLayout flAdContainer;

  /**
   * Written only through setItem, so a direct assignment would skip the rebind.
   */
  @Bindable
  protected com.garrilix.feed.chat_group.bean.MessageLeftADBean mItem;

  protected ChatGroupLeftAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
  }

  /**
   * A null item is accepted. The subclass then passes null to every view the item feeds.
   */
  public abstract void setItem(@Nullable com.garrilix.feed.chat_group.bean.MessageLeftADBean item);

  @Nullable
  public com.garrilix.feed.chat_group.bean.MessageLeftADBean getItem() {
    return mItem;
  }

  @NonNull
  public static ChatGroupLeftAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupLeftAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false still uses the parent to resolve layout params, which suits a list row
    // that its adapter adds later.
    return ViewDataBinding.<ChatGroupLeftAdViewBinding>inflateInternal(inflater, R.layout.chat_group_left_ad_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupLeftAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupLeftAdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChatGroupLeftAdViewBinding>inflateInternal(inflater, R.layout.chat_group_left_ad_view, null, false, component);
  }

  public static ChatGroupLeftAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupLeftAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast assumes the view came from this layout.
    return (ChatGroupLeftAdViewBinding)bind(component, view, R.layout.chat_group_left_ad_view);
  }
}
