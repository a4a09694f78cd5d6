/*
 * Declares the binding for the withdraw-info item. It holds one bindable Lb_list entry, exposes no
 * views by id, and provides factories that inflate or attach item_withdraw_info. The setItem
 * implementation and the view wiring come from a subclass; getItem returns whatever that setter
 * last stored.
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

public abstract class ItemWithdrawInfoBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setItem runs.
   */
  @Bindable
  protected com.garrilix.common.bean.xyjb.WithdrawInfoBean.Lb_list mItem;

  /**
   * Takes no view parameters because this layout exposes no view by id.
   */
  protected ItemWithdrawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.xyjb.WithdrawInfoBean.Lb_list item);

  @Nullable
  public com.garrilix.common.bean.xyjb.WithdrawInfoBean.Lb_list getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters and becomes the parent only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawInfoBinding>inflateInternal(inflater, R.layout.item_withdraw_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and the caller must add it.
    return ViewDataBinding.<ItemWithdrawInfoBinding>inflateInternal(inflater, R.layout.item_withdraw_info, null, false, component);
  }

  public static ItemWithdrawInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_withdraw_info.
    return (ItemWithdrawInfoBinding)bind(component, view, R.layout.item_withdraw_info);
  }
}
