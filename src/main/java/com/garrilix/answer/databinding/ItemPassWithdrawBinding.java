/*
 * Declares the binding for the pass-withdraw item layout. It publishes seven views reachable by id
 * as final fields and holds a bindable WithdrawList item. It also provides the static factories
 * that inflate or attach item_pass_withdraw. The concrete subclass provides setItem and decides
 * which array slot feeds each view; the base constructor only stores what it receives. Because the
 * fields are public and final, callers reach the views through them without lookups.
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

public abstract class ItemPassWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPassBg;

  @NonNull
  public final android.widget.ImageView ivWithdrawed;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sclImmediatelyWithdraw;

  @NonNull
  public final android.widget.TextView tvHighest;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvWithdrawCondition;

  @NonNull
  public final android.view.View viewLine;

  /**
   * Only the subclass sets this field; it is null until setItem runs, and getItem returns the same
   * reference.
   */
  @Bindable
  protected com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList mItem;

  /**
   * Subclasses must pass views in this parameter order. Swapping two TextViews of the same type
   * would still compile but would wire the wrong view to the field.
   */
  protected ItemPassWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPassBg, android.widget.ImageView ivWithdrawed, androidx.constraintlayout.widget.ConstraintLayout sclImmediatelyWithdraw, android.widget.TextView tvHighest, android.widget.TextView tvMoney, android.widget.TextView tvWithdrawCondition, android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPassBg = ivPassBg;
    this.ivWithdrawed = ivWithdrawed;
    this.sclImmediatelyWithdraw = sclImmediatelyWithdraw;
    this.tvHighest = tvHighest;
    this.tvMoney = tvMoney;
    this.tvWithdrawCondition = tvWithdrawCondition;
    this.viewLine = viewLine;
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList item);

  @Nullable
  public com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root gives layout parameters and becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root is still used for layout parameters, but the
    // view is not added to it.
    return ViewDataBinding.<ItemPassWithdrawBinding>inflateInternal(inflater, R.layout.item_pass_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the returned root view is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemPassWithdrawBinding>inflateInternal(inflater, R.layout.item_pass_withdraw, null, false, component);
  }

  public static ItemPassWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPassWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_pass_withdraw.
    return (ItemPassWithdrawBinding)bind(component, view, R.layout.item_pass_withdraw);
  }
}
