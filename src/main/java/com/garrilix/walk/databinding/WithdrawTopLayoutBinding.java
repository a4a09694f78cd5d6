/*
 * Gives typed access to withdraw_top_layout: the balance text view and a presenter variable of
 * type WithdrawFragment.ClickHandler. setPresenter is abstract so that
 * WithdrawTopLayoutBindingImpl can flag the change and request a rebind, and getPresenter returns
 * the stored field. The static inflate and bind overloads resolve to the layout id and use
 * DataBindingUtil's default component when none is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class WithdrawTopLayoutBinding extends ViewDataBinding {
  /**
   * Found by id and left to callers; no binding expression sets its text.
   */
  @NonNull
  public final android.widget.TextView balanceText;

  /**
   * Looked up at click time by the rule and data texts, so a null value makes those clicks do
   * nothing.
   */
  @Bindable
  protected com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler mPresenter;

  protected WithdrawTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceText = balanceText;
  }

  public abstract void setPresenter(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler presenter);

  @Nullable
  public com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WithdrawTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawTopLayoutBinding>inflateInternal(inflater, R.layout.withdraw_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the view is returned detached.
    return ViewDataBinding.<WithdrawTopLayoutBinding>inflateInternal(inflater, R.layout.withdraw_top_layout, null, false, component);
  }

  public static WithdrawTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout.
    return (WithdrawTopLayoutBinding)bind(component, view, R.layout.withdraw_top_layout);
  }
}
