/*
 * Holds the typed views of the pay-type selection dialog: two options, wx and zfb, each with a
 * container, a check icon and a label, plus a hint, a close button and a confirm button. Static
 * inflate and bind helpers create the binding from
 * R.layout.dialog_withdraw_select_pay_type_common. The overloads without a component supply
 * DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawSelectPayTypeCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkZfb;

  @NonNull
  public final ConstraintLayout optionZfb;

  @NonNull
  public final TextView alipayLabel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final TextView selectHint;

  @NonNull
  public final ImageView checkWx;

  @NonNull
  public final ConstraintLayout optionWx;

  @NonNull
  public final TextView wxTitle;

  /**
   * Takes eleven views and keeps nine; wxIv and alipayIv are accepted but not stored. The
   * parameter order differs from the field order, so two views of the same type swapped by a
   * caller would still compile.
   */
  protected DialogWithdrawSelectPayTypeCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, TextView wxTitle, TextView alipayLabel,
      TextView selectHint, ShapeTextView btnConfirm, ImageView wxIv, ImageView checkWx,
      ConstraintLayout optionWx, ImageView alipayIv, ImageView checkZfb,
      ConstraintLayout optionZfb) {
    // _localFieldCount is 0 in the subclass because nothing observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkZfb = checkZfb;
    this.optionZfb = optionZfb;
    this.alipayLabel = alipayLabel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.selectHint = selectHint;
    this.checkWx = checkWx;
    this.optionWx = optionWx;
    this.wxTitle = wxTitle;
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSelectPayTypeCommonBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSelectPayTypeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root comes back detached.
    return ViewDataBinding.<DialogWithdrawSelectPayTypeCommonBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type_common, null, false, component);
  }

  public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSelectPayTypeCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if ViewDataBinding.bind maps this layout id to this class.
    return (DialogWithdrawSelectPayTypeCommonBinding)ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_select_pay_type_common);
  }
}
