/*
 * Exposes the fragment_about_us layout as a binding with the version_text view as a public field
 * and one variable, proxy, an AboutUsFragment whose closeActivity the back button calls. The
 * static inflate and bind overloads all resolve to this layout id. The concrete binding fills
 * versionText and implements setProxy.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView versionText;

  @Bindable
  protected com.common.setting.ui.fragment.AboutUsFragment mProxy;

  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionText = versionText;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies BR.proxy observers and
   * requests a rebind.
   */
  public abstract void setProxy(@Nullable com.common.setting.ui.fragment.AboutUsFragment proxy);

  @Nullable
  public com.common.setting.ui.fragment.AboutUsFragment getProxy() {
    return mProxy;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
