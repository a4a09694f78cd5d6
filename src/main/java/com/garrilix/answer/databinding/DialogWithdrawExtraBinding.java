/*
 * Exposes four views of the dialog_withdraw_extra layout as public final fields. Static factories
 * either inflate that layout or wrap an existing view of it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_withdraw_extra, using DataBindingUtil's
 * default component unless one is passed. The bind overloads cast the binding created for an
 * existing view to this type.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;

public abstract class DialogWithdrawExtraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeTextView tvMaxMoney;

  @NonNull
  public final ImageView rewardBtn;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Takes eight views but stores only closeIv, tvMaxMoney, rewardBtn and adContainer; packetIv,
   * recycler, shapeBg and topIv are not kept in any field here.
   */
  protected DialogWithdrawExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ShapeTextView tvMaxMoney, ImageView rewardBtn, FrameLayout adContainer,
      ImageView packetIv, RecyclerView recycler, ShapeConstraintLayout shapeBg, ImageView topIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.tvMaxMoney = tvMaxMoney;
    this.rewardBtn = rewardBtn;
    this.adContainer = adContainer;
  }

  /**
   * Uses the default component and no parent, so the inflated root is not attached anywhere.
   */
  @NonNull
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, LayoutInflater uses it for the new view's layout params, and with
   * attachToRoot true the view is also added to it.
   */
  @NonNull
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_extra, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_extra, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of inflating a new one, using the default
   * component.
   */
  public static DialogWithdrawExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawExtraBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWithdrawExtraBinding)bind(component, view, R.layout.dialog_withdraw_extra);
  }
}
