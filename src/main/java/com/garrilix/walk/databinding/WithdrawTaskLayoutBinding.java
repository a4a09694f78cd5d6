/*
 * Gives typed access to the withdraw_task_layout row: its left icon, title, progress bar, status
 * icon and a constraint Group, plus a presenter variable of type WithdrawFragment.ClickHandler.
 * The row is used alone or included in withdraw_bottom_layout, whose binding holds one of these
 * and sets its presenter. setPresenter is abstract so that WithdrawTaskLayoutBindingImpl can flag
 * the change. The static inflate and bind overloads resolve to the layout id and fill in
 * DataBindingUtil's default component when none is passed.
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

public abstract class WithdrawTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView leftIcon;

  /**
   * A ConstraintLayout Group, which sets the visibility of all the views it references together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group taskGroup;

  @NonNull
  public final android.widget.ProgressBar taskProgress;

  @NonNull
  public final android.widget.TextView taskTitle;

  @NonNull
  public final android.widget.ImageView taskStatusIcon;

  /**
   * Read when the row's go text is clicked rather than copied into views, so a new value takes
   * effect on the next click.
   */
  @Bindable
  protected com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler mPresenter;

  protected WithdrawTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView leftIcon, androidx.constraintlayout.widget.Group taskGroup, android.widget.ProgressBar taskProgress, android.widget.TextView taskTitle, android.widget.ImageView taskStatusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.taskGroup = taskGroup;
    this.taskProgress = taskProgress;
    this.taskTitle = taskTitle;
    this.taskStatusIcon = taskStatusIcon;
  }

  public abstract void setPresenter(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler presenter);

  @Nullable
  public com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WithdrawTaskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawTaskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<WithdrawTaskLayoutBinding>inflateInternal(inflater, R.layout.withdraw_task_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawTaskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WithdrawTaskLayoutBinding>inflateInternal(inflater, R.layout.withdraw_task_layout, null, false, component);
  }

  public static WithdrawTaskLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding creates for an already inflated view of this layout.
    return (WithdrawTaskLayoutBinding)bind(component, view, R.layout.withdraw_task_layout);
  }
}
