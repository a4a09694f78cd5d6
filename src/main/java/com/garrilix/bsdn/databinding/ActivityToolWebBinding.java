/*
 * Typed access to the activity_tool_web layout: a subclass resolves its web view and progress bar
 * and passes them to the constructor, where they become final fields. The inflate overloads build
 * the layout, and the bind overloads wrap a view already inflated from it. Each short form fills
 * in DataBindingUtil's default component and forwards to a deprecated long form, which hands the
 * layout id to ViewDataBinding.
 */
package com.garrilix.bsdn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.R;
import com.garrilix.common.webview.JLWebView;

public abstract class ActivityToolWebBinding extends ViewDataBinding {
  @NonNull
  public final JLWebView jlWebView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The views arrive already resolved by the subclass, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityToolWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JLWebView jlWebView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jlWebView = jlWebView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityToolWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added under root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityToolWebBinding>inflateInternal(inflater, R.layout.activity_tool_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityToolWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and the caller must add it.
    return ViewDataBinding.<ActivityToolWebBinding>inflateInternal(inflater, R.layout.activity_tool_web, null, false, component);
  }

  public static ActivityToolWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolWebBinding)bind(component, view, R.layout.activity_tool_web);
  }
}
