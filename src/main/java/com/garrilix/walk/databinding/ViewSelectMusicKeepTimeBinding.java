/*
 * Gives typed access to the view_select_music_keep_time layout, which exposes no views and takes
 * no variables, so the binding holds only its root. Callers reach it through the static inflate
 * and bind methods. The overloads without a component pass DataBindingUtil's default component on
 * to the overloads that take one, which hand the layout id to ViewDataBinding.
 * ViewSelectMusicKeepTimeBindingImpl supplies the rebind logic.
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

public abstract class ViewSelectMusicKeepTimeBinding extends ViewDataBinding {
  protected ViewSelectMusicKeepTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewSelectMusicKeepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectMusicKeepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root only when attachToRoot is true; root may be null, and then the
    // view stands alone.
    return ViewDataBinding.<ViewSelectMusicKeepTimeBinding>inflateInternal(inflater, R.layout.view_select_music_keep_time, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectMusicKeepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectMusicKeepTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is never attached to a view group.
    return ViewDataBinding.<ViewSelectMusicKeepTimeBinding>inflateInternal(inflater, R.layout.view_select_music_keep_time, null, false, component);
  }

  public static ViewSelectMusicKeepTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectMusicKeepTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSelectMusicKeepTimeBinding)bind(component, view, R.layout.view_select_music_keep_time);
  }
}
