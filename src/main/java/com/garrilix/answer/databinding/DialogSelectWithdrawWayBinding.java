/*
 * Binds the dialog_select_withdraw_way layout, exposing the Alipay and WeChat option containers
 * and two stroke-text labels as fields. The subclass implements the abstract clickHandler and
 * selectedWay setters: it stores the value and schedules a rebind, and the getters return what was
 * stored. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * bind wraps a view already inflated from it.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler;
import com.garrilix.common.widget.StrokeTextView;

/**
 * Binding for R.layout.dialog_select_withdraw_way. selectedWay picks which payment option shows as
 * selected, and clickHandler receives the four click actions.
 */
public abstract class DialogSelectWithdrawWayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutAlipay;

  @NonNull
  public final ConstraintLayout layoutWechat;

  @NonNull
  public final StrokeTextView tvImmediatelyWithdraw;

  @NonNull
  public final StrokeTextView tvSelectWithdrawWay;

  @Bindable
  protected WithdrawWayClickHandler clickHandler;

  /**
   * Boxed so it can be null; the implementation treats null like 0.
   */
  @Bindable
  protected Integer selectedWay;

  /**
   * View arguments arrive in the order the subclass casts them from its bindings array.
   */
  protected DialogSelectWithdrawWayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutAlipay, ConstraintLayout layoutWechat,
      StrokeTextView tvImmediatelyWithdraw, StrokeTextView tvSelectWithdrawWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAlipay = layoutAlipay;
    this.layoutWechat = layoutWechat;
    this.tvImmediatelyWithdraw = tvImmediatelyWithdraw;
    this.tvSelectWithdrawWay = tvSelectWithdrawWay;
  }

  public abstract void setClickHandler(@Nullable WithdrawWayClickHandler clickHandler);

  @Nullable
  public WithdrawWayClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setSelectedWay(@Nullable Integer selectedWay);

  @Nullable
  public Integer getSelectedWay() {
    return selectedWay;
  }

  /**
   * Uses the default binding component; the deprecated overloads take a component explicitly.
   */
  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view itself.
   */
  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, null, false, component);
  }

  /**
   * Creates the binding for a view already inflated from this layout.
   */
  public static DialogSelectWithdrawWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectWithdrawWayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSelectWithdrawWayBinding)bind(component, view, R.layout.dialog_select_withdraw_way);
  }
}
