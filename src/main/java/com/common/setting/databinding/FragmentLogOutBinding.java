/*
 * Gives typed access to the fragment_log_out layout. It declares no view fields or variables, so
 * callers such as LogOutFragment reach child views by findViewById on the root. All inflate
 * overloads end in inflateInternal with this layout id, and bind asks the merged mapper for the
 * binding of an existing view.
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

public abstract class FragmentLogOutBinding extends ViewDataBinding {
  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component set in DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
  }

  public static FragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the concrete binding for this layout id; the cast narrows it to this type.
    return (FragmentLogOutBinding)bind(component, view, R.layout.fragment_log_out);
  }
}
