/*
 * Abstract binding for layout_default_page with two bindable variables, an ApiResponse and a
 * HomeViewModel; the getters just return the stored fields. The setters are abstract so the
 * concrete subclass can mark the binding dirty and schedule a rebind. Every static inflate and
 * bind factory passes R.layout.layout_default_page to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @Bindable
  protected com.garrilix.common.network.ApiResponse mApiResponse;

  @Bindable
  protected com.garrilix.common.network.HomeViewModel mViewModel;

  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Assigning mApiResponse directly skips the dirty flag, so the views would stay stale until
   * something else forces a rebind; always go through this setter.
   */
  public abstract void setApiResponse(@Nullable com.garrilix.common.network.ApiResponse apiResponse);

  @Nullable
  public com.garrilix.common.network.ApiResponse getApiResponse() {
    return mApiResponse;
  }

  public abstract void setViewModel(@Nullable com.garrilix.common.network.HomeViewModel viewModel);

  @Nullable
  public com.garrilix.common.network.HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add getRoot() to
    // a view hierarchy itself.
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, null, false, component);
  }

  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDefaultPageBinding)bind(component, view, R.layout.layout_default_page);
  }
}
