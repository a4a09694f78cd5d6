/*
 * Holds the bottom progress bar layout's four views, a ProgressBar and three TextViews, as final
 * fields, and offers the ways to obtain them: inflate a fresh view tree or bind to one already
 * inflated. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.view_bottom_progress_bar, and that layout id is what selects the concrete subclass. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class ViewBottomProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvPassed;

  @NonNull
  public final android.widget.TextView tvProgress;

  @NonNull
  public final android.widget.TextView tvRemainingTime;

  /**
   * Called by the implementing subclass with the views already looked up. _localFieldCount is how
   * many observable fields that subclass watches.
   */
  protected ViewBottomProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView tvPassed, android.widget.TextView tvProgress, android.widget.TextView tvRemainingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvPassed = tvPassed;
    this.tvProgress = tvProgress;
    this.tvRemainingTime = tvRemainingTime;
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so new code can avoid the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new tree, and when attachToRoot is true the tree is also
    // added to it.
    return ViewDataBinding.<ViewBottomProgressBarBinding>inflateInternal(inflater, R.layout.view_bottom_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ViewBottomProgressBarBinding>inflateInternal(inflater, R.layout.view_bottom_progress_bar, null, false, component);
  }

  public static ViewBottomProgressBarBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from view_bottom_progress_bar, since the layout id passed here is what picks
    // the binding class being cast to.
    return (ViewBottomProgressBarBinding)bind(component, view, R.layout.view_bottom_progress_bar);
  }
}
