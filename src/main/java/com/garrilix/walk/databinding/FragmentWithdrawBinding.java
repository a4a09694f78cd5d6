/*
 * Declares typed fields for the fragment_withdraw layout. Two of them, balanceLayout and
 * bottomLayout, are nested bindings of other layouts, and there is one bindable click handler
 * whose type sits in a different package. The handler is held in the protected field click, read
 * by getClick and written only by the subclass's setClick. The static inflate and bind methods all
 * resolve to fragment_withdraw and differ only in parent, attach flag and component.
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

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  /**
   * A child binding; its views are reached through its own fields, not through this class.
   */
  @NonNull
  public final com.garrilix.walk.databinding.WithdrawTopLayoutBinding balanceLayout;

  @NonNull
  public final com.garrilix.walk.databinding.WithdrawBottomLayoutBinding bottomLayout;

  @NonNull
  public final android.widget.ImageView closeIcon;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView submitBtn;

  @NonNull
  public final android.widget.TextView submitText;

  @NonNull
  public final android.widget.TextView videoHint;

  /**
   * Named click with no m prefix; the getter and the abstract setter both use this name.
   */
  @Bindable
  protected com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler click;

  /**
   * Parameters are positional, ordered bottomLayout, rootLayout, recycler, balanceLayout,
   * closeIcon, submitText, hintText, submitBtn, videoHint, which differs from the field order.
   * Three TextViews and two ImageViews share types, so a misordered call still compiles but
   * crosses the views.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garrilix.walk.databinding.WithdrawBottomLayoutBinding bottomLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView recycler, com.garrilix.walk.databinding.WithdrawTopLayoutBinding balanceLayout, android.widget.ImageView closeIcon, android.widget.TextView submitText, android.widget.TextView hintText, android.widget.ImageView submitBtn, android.widget.TextView videoHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceLayout = balanceLayout;
    this.bottomLayout = bottomLayout;
    this.closeIcon = closeIcon;
    this.hintText = hintText;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.submitBtn = submitBtn;
    this.submitText = submitText;
    this.videoHint = videoHint;
  }

  /**
   * Implementations must write the click field, because getClick returns nothing else.
   */
  public abstract void setClick(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler click);

  @Nullable
  public com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler getClick() {
    return click;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and the root is never attached, so the caller has to place it.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  public static FragmentWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_withdraw.
    return (FragmentWithdrawBinding)bind(component, view, R.layout.fragment_withdraw);
  }
}
