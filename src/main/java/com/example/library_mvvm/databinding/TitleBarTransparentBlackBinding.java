/*
 * Typed binding for the title_bar_transparent_black layout that exposes its TitleBar as titleBar.
 * Every inflate and bind overload ends in ViewDataBinding, which builds
 * TitleBarTransparentBlackBindingImpl through the module's mapper. The overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class TitleBarTransparentBlackBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  protected TitleBarTransparentBlackBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.title_bar_transparent_black and binds it. A non-null root with
    // attachToRoot false only lends its layout params.
    return ViewDataBinding.<TitleBarTransparentBlackBinding>inflateInternal(inflater, R.layout.title_bar_transparent_black, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarTransparentBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the bar's root gets no parent layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<TitleBarTransparentBlackBinding>inflateInternal(inflater, R.layout.title_bar_transparent_black, null, false, component);
  }

  public static TitleBarTransparentBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarTransparentBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws unless the view carries the title_bar_transparent_black_0 tag, and for
    // this layout it returns only the Impl, so the cast holds.
    return (TitleBarTransparentBlackBinding)bind(component, view, R.layout.title_bar_transparent_black);
  }
}
