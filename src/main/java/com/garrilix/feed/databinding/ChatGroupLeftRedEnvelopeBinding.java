/*
 * Declares the typed handle for a chat group red envelope message row. It exposes no child views
 * and holds one bindable variable, the MessageLeftRedEnvelopeBean item. getItem returns the stored
 * bean. The abstract setItem is left to the implementing class, which must also schedule the
 * rebind that pushes the bean into the layout. The static inflate and bind overloads build or wrap
 * trees of R.layout.chat_group_left_red_envelope, using the default component when none is passed.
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

public abstract class ChatGroupLeftRedEnvelopeBinding extends ViewDataBinding {
  /**
   * Assigned only through setItem. The Bindable mark gives it the BR.item id used in change
   * notifications.
   */
  @Bindable
  protected com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean mItem;

  /**
   * Only the root and local field count are passed, because the layout exposes no child view
   * fields.
   */
  protected ChatGroupLeftRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Must record the value and request a rebind; null is allowed by the annotation.
   */
  public abstract void setItem(@Nullable com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean item);

  @Nullable
  public com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean getItem() {
    return mItem;
  }

  @NonNull
  public static ChatGroupLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms that take a component pass this layout id, so the returned binding always
    // matches this row layout.
    return ViewDataBinding.<ChatGroupLeftRedEnvelopeBinding>inflateInternal(inflater, R.layout.chat_group_left_red_envelope, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupLeftRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChatGroupLeftRedEnvelopeBinding>inflateInternal(inflater, R.layout.chat_group_left_red_envelope, null, false, component);
  }

  public static ChatGroupLeftRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupLeftRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from chat_group_left_red_envelope.
    return (ChatGroupLeftRedEnvelopeBinding)bind(component, view, R.layout.chat_group_left_red_envelope);
  }
}
