/*
 * Gives typed access to withdraw_bottom_layout: its task container, the nested
 * WithdrawTaskLayoutBinding for the included task row, and a presenter variable of type
 * WithdrawFragment.ClickHandler. setPresenter is left abstract so that
 * WithdrawBottomLayoutBindingImpl can mark the presenter dirty and pass it to the nested binding.
 * getPresenter reads the field directly. The static inflate and bind overloads resolve to the
 * layout id and fill in DataBindingUtil's default component when none is given.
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

public abstract class WithdrawBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout taskContainer;

  /**
   * Binding of the included withdraw_task_layout. Its own views and click handling live there, and
   * it receives this binding's presenter on each rebind that touches the presenter.
   */
  @NonNull
  public final com.garrilix.walk.databinding.WithdrawTaskLayoutBinding taskLayout;

  /**
   * Set through setPresenter so that the change is flagged and rebinds. Null is allowed, and then
   * the task row's click does nothing.
   */
  @Bindable
  protected com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler mPresenter;

  protected WithdrawBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout taskContainer, com.garrilix.walk.databinding.WithdrawTaskLayoutBinding taskLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskContainer = taskContainer;
    this.taskLayout = taskLayout;
  }

  public abstract void setPresenter(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler presenter);

  @Nullable
  public com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawBottomLayoutBinding>inflateInternal(inflater, R.layout.withdraw_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root comes back detached.
    return ViewDataBinding.<WithdrawBottomLayoutBinding>inflateInternal(inflater, R.layout.withdraw_bottom_layout, null, false, component);
  }

  public static WithdrawBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WithdrawBottomLayoutBinding)bind(component, view, R.layout.withdraw_bottom_layout);
  }
}
