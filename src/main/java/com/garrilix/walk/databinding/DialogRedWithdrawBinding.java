/*
 * Exposes the three views of the dialog_red_withdraw layout as typed fields and offers static
 * entry points that either inflate that layout or wrap a view tree already inflated from it. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with the same layout id, and both
 * bind overloads reach ViewDataBinding.bind. A concrete subclass fills the fields once, through
 * the protected constructor.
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

public abstract class DialogRedWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeView;

  @NonNull
  public final android.widget.TextView ensureTv;

  @NonNull
  public final android.widget.TextView iconTv;

  /**
   * Parameters are positional, in the order closeView, ensureTv, iconTv. That is not the order of
   * their slots in the id map, where icon_tv is 2 and ensure_tv is 3. ensureTv and iconTv share a
   * type, so passing them swapped compiles but puts the wrong TextView in each field.
   */
  protected DialogRedWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeView, android.widget.TextView ensureTv, android.widget.TextView iconTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.ensureTv = ensureTv;
    this.iconTv = iconTv;
  }

  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's app-wide default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is fixed at false, so the caller must add the returned
    // root view somewhere itself.
    return ViewDataBinding.<DialogRedWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_withdraw, null, false, component);
  }

  public static DialogRedWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_red_withdraw.
    return (DialogRedWithdrawBinding)bind(component, view, R.layout.dialog_red_withdraw);
  }
}
