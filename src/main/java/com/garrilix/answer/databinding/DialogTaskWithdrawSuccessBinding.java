/*
 * Binds the dialog_task_withdraw_success layout to code: it keeps typed references to four views
 * that have ids, holds two bindable values (a click handler and a reward count), and offers static
 * factories that either inflate the layout or attach to an already inflated view. The setters are
 * abstract, so a subclass records each change and schedules a rebind, while the getters only
 * return the last stored value. The factory overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one.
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

public abstract class DialogTaskWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView contentView;

  @NonNull
  public final android.widget.TextView tipView;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Read only when a click happens, not copied into the listeners, so replacing it later takes
   * effect on the next click; while it is null, clicks are ignored.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ClickHandler mClickHandler;

  /**
   * Kept boxed so that null can mean no value; in that case the reward text is cleared instead of
   * showing a number.
   */
  @Bindable
  protected java.lang.Integer mRewardCount;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields; the four views arrive already found in the inflated tree.
   */
  protected DialogTaskWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.TextView contentView, android.widget.TextView tipView, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.contentView = contentView;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setRewardCount(@Nullable java.lang.Integer rewardCount);

  @Nullable
  public java.lang.Integer getRewardCount() {
    return mRewardCount;
  }

  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding typed as this
    // class; root and attachToRoot follow the usual LayoutInflater rules.
    return ViewDataBinding.<DialogTaskWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<DialogTaskWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_success, null, false, component);
  }

  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast holds only for a view inflated from
    // dialog_task_withdraw_success.
    return (DialogTaskWithdrawSuccessBinding)bind(component, view, R.layout.dialog_task_withdraw_success);
  }
}
