/*
 * Abstract view binding for the red-count finish dialog layout, exposing its ad container, two
 * image buttons and countdown text as non-null fields. The static inflate and bind methods route
 * through ViewDataBinding. That call constructs the concrete subclass for
 * dialog_red_count_consume_finish and returns it as this type.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class DialogRedCountConsumeFinishBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView btnCancel;

  @NonNull
  public final android.widget.ImageView btnOpen;

  @NonNull
  public final android.widget.TextView tvCountdown;

  /**
   * Fields are assigned by name, so the order given here (container, cancel, open, countdown) is
   * the order a subclass must pass them in. Both image views share a type, so swapping them still
   * compiles.
   */
  protected DialogRedCountConsumeFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.ImageView btnCancel, android.widget.ImageView btnOpen, android.widget.TextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
    this.tvCountdown = tvCountdown;
  }

  @NonNull
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCountConsumeFinishBinding>inflateInternal(inflater, R.layout.dialog_red_count_consume_finish, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the root's layout attributes get no container to produce
   * layout parameters from.
   */
  @NonNull
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCountConsumeFinishBinding>inflateInternal(inflater, R.layout.dialog_red_count_consume_finish, null, false, component);
  }

  /**
   * The view must be the root of dialog_red_count_consume_finish; the cast relies on the binding
   * created for that layout.
   */
  public static DialogRedCountConsumeFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCountConsumeFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedCountConsumeFinishBinding)bind(component, view, R.layout.dialog_red_count_consume_finish);
  }
}
