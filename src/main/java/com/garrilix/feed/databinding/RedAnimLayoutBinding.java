/*
 * Binding type for red_anim_layout, which has no variables and no views with ids, so it adds no
 * fields; it is used to inflate the layout and reach its root through the binding. The overloads
 * follow the other layouts: the short ones take the library's default component and call the
 * deprecated ones that accept a component.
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

public abstract class RedAnimLayoutBinding extends ViewDataBinding {
  protected RedAnimLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedAnimLayoutBinding>inflateInternal(inflater, R.layout.red_anim_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedAnimLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RedAnimLayoutBinding>inflateInternal(inflater, R.layout.red_anim_layout, null, false, component);
  }

  /**
   * The layout id passed along decides which binding class the library builds for the view.
   */
  public static RedAnimLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedAnimLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RedAnimLayoutBinding)bind(component, view, R.layout.red_anim_layout);
  }
}
