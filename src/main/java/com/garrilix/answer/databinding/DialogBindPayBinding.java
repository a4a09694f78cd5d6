/*
 * Holds typed references to the six views of the dialog_bind_pay layout, and offers static
 * factories that either inflate that layout or attach to an already inflated root. Every factory
 * ends in the ViewDataBinding routines inflateInternal or bind, which return the concrete subclass
 * for the layout. The overloads without a component pass DataBindingUtil's default component. No
 * bindable variables are declared, so callers use this binding only to reach views and set
 * listeners or content on them.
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

public abstract class DialogBindPayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.ImageView payIcon;

  @NonNull
  public final android.widget.TextView tipText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The view fields are final and set only here, from views the subclass has already resolved;
   * _localFieldCount passes straight through to ViewDataBinding for tracking observable fields.
   */
  protected DialogBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.TextView cancelButton, android.widget.TextView confirmButton, android.widget.ImageView payIcon, android.widget.TextView tipText, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.payIcon = payIcon;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every overload produces a dialog_bind_pay binding whatever
    // inflater or parent is given.
    return ViewDataBinding.<DialogBindPayBinding>inflateInternal(inflater, R.layout.dialog_bind_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until a
    // caller adds it to a dialog or container.
    return ViewDataBinding.<DialogBindPayBinding>inflateInternal(inflater, R.layout.dialog_bind_pay, null, false, component);
  }

  public static DialogBindPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the subclass for dialog_bind_pay, so the view is
    // expected to be the root of that layout.
    return (DialogBindPayBinding)bind(component, view, R.layout.dialog_bind_pay);
  }
}
