/*
 * Base binding for the dialog_setup layout. It exposes no views, only two bindable inputs: a click
 * handler for the setup actions and a boxed music flag. The concrete subclass keeps its own
 * private view references and implements the setters. Static factories inflate the layout or bind
 * an existing root through ViewDataBinding, using DataBindingUtil's default component when none is
 * given.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class DialogSetupBinding extends ViewDataBinding {
  /**
   * Read by the concrete class when a view is tapped, so replacing it affects the next tap without
   * reinstalling listeners.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler mClickHandler;

  /**
   * Boxed, so null is allowed; the concrete class reads null as false, leaving the music icon
   * unselected.
   */
  @Bindable
  protected java.lang.Boolean mMusicEnabled;

  /**
   * No views are passed in, so callers cannot reach the dialog's views through this type.
   */
  protected DialogSetupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SetupDialog.SetupClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * The concrete setter ORs in its dirty bit and requests a rebind, which updates the music icon
   * on the next pass.
   */
  public abstract void setMusicEnabled(@Nullable java.lang.Boolean musicEnabled);

  @Nullable
  public java.lang.Boolean getMusicEnabled() {
    return mMusicEnabled;
  }

  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until a caller adds it.
    return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, null, false, component);
  }

  public static DialogSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the subclass for dialog_setup, so the view is
    // expected to be the root of that layout.
    return (DialogSetupBinding)bind(component, view, R.layout.dialog_setup);
  }
}
