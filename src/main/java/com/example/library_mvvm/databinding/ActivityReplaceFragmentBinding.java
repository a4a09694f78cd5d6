/*
 * Typed binding for the activity_replace_fragment layout that exposes its content FrameLayout.
 * Every static inflate and bind ends in ViewDataBinding, which picks
 * ActivityReplaceFragmentBindingImpl through the module's mapper. The overloads without a
 * component pass DataBindingUtil's default component.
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

public abstract class ActivityReplaceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout content;

  protected ActivityReplaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_replace_fragment and binds it. When root is given
    // but attachToRoot is false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityReplaceFragmentBinding>inflateInternal(inflater, R.layout.activity_replace_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no parent layout params and is attached nowhere.
    return ViewDataBinding.<ActivityReplaceFragmentBinding>inflateInternal(inflater, R.layout.activity_replace_fragment, null, false, component);
  }

  public static ActivityReplaceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplaceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws when the view's tag is not this layout's tag. The cast holds because, for this layout
    // id, the mapper only builds ActivityReplaceFragmentBindingImpl.
    return (ActivityReplaceFragmentBinding)bind(component, view, R.layout.activity_replace_fragment);
  }
}
