/*
 * Gives typed entry points to the dialog_recall_auth_setting layout. Every inflate overload ends
 * in inflateInternal with that layout id, and bind hands an existing view to the mapper lookup, so
 * callers get a DialogRecallAuthSettingBinding without naming the concrete class. The layout
 * exposes no views or variables, so the binding only wraps the root.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

public abstract class DialogRecallAuthSettingBinding extends ViewDataBinding {
  protected DialogRecallAuthSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRecallAuthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecallAuthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<DialogRecallAuthSettingBinding>inflateInternal(inflater, R.layout.dialog_recall_auth_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecallAuthSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecallAuthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRecallAuthSettingBinding>inflateInternal(inflater, R.layout.dialog_recall_auth_setting, null, false, component);
  }

  public static DialogRecallAuthSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecallAuthSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result comes from ViewDataBinding.bind with this layout id, which goes through the app's
    // merged mapper; the cast narrows it to this type.
    return (DialogRecallAuthSettingBinding)bind(component, view, R.layout.dialog_recall_auth_setting);
  }
}
