/*
 * Typed binding for the title_bar_white layout that exposes its TitleBar as titleBar. Every static
 * inflate and bind reaches ViewDataBinding, which creates TitleBarWhiteBindingImpl through the
 * module's mapper. The component-free overloads fall back to DataBindingUtil's default component.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;

public abstract class TitleBarWhiteBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  protected TitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.title_bar_white and binds it. A given root with attachToRoot false
    // supplies layout params only.
    return ViewDataBinding.<TitleBarWhiteBinding>inflateInternal(inflater, R.layout.title_bar_white, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no parent layout params are applied to the inflated bar.
    return ViewDataBinding.<TitleBarWhiteBinding>inflateInternal(inflater, R.layout.title_bar_white, null, false, component);
  }

  public static TitleBarWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws unless the view is tagged layout/title_bar_white_0, and the mapper returns the Impl
    // for this id, so the cast holds.
    return (TitleBarWhiteBinding)bind(component, view, R.layout.title_bar_white);
  }
}
