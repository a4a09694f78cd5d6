/*
 * Binds the activity_feed_home layout, which exposes no views or variables. Each inflate and bind
 * overload without a component fills in DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload inflates or binds by this layout's id, and the concrete
 * binding behind it does the view lookup.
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

public abstract class ActivityFeedHomeBinding extends ViewDataBinding {
  protected ActivityFeedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFeedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so callers rarely pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout's id; the result is typed as this binding for activity_feed_home.
    return ViewDataBinding.<ActivityFeedHomeBinding>inflateInternal(inflater, R.layout.activity_feed_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return ViewDataBinding.<ActivityFeedHomeBinding>inflateInternal(inflater, R.layout.activity_feed_home, null, false, component);
  }

  public static ActivityFeedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_feed_home.
    return (ActivityFeedHomeBinding)bind(component, view, R.layout.activity_feed_home);
  }
}
