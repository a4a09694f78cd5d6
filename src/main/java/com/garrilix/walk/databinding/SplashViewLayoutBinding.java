/*
 * Abstract binding for splash_view_layout that exposes two views, a FrameLayout and a TextView, as
 * final fields. All of its static factories end in the library's inflateInternal or bind with this
 * layout id. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class SplashViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adSplashContent;

  @NonNull
  public final TextView skipTv;

  /**
   * The subclass constructor casts the mapped views and hands them in here; each field is set once
   * and never reassigned.
   */
  protected SplashViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adSplashContent, TextView skipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSplashContent = adSplashContent;
    this.skipTv = skipTv;
  }

  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashViewLayoutBinding>inflateInternal(inflater, R.layout.splash_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SplashViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<SplashViewLayoutBinding>inflateInternal(inflater, R.layout.splash_view_layout, null, false, component);
  }

  public static SplashViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns; the cast holds only for a view inflated from
    // splash_view_layout.
    return (SplashViewLayoutBinding)bind(component, view, R.layout.splash_view_layout);
  }
}
