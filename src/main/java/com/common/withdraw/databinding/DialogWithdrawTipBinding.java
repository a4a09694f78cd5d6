/*
 * Exposes the withdraw tip dialog layout, dialog_withdraw_tip, as a binding with four public view
 * fields: the close image, the confirm and content texts, and the title. The concrete binding
 * finds these views by id and passes them to the protected constructor, which stores them once.
 * The static inflate and bind overloads all target this layout id.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

public abstract class DialogWithdrawTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameter order is btnClose, btnConfirm, tvContent, tvTitle; the concrete constructor
   * reorders its slots to match it.
   */
  protected DialogWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnClose, android.widget.TextView btnConfirm, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogWithdrawTipBinding>inflateInternal(inflater, R.layout.dialog_withdraw_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawTipBinding>inflateInternal(inflater, R.layout.dialog_withdraw_tip, null, false, component);
  }

  public static DialogWithdrawTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the merged mapper by this layout id, then narrows the type.
    return (DialogWithdrawTipBinding)bind(component, view, R.layout.dialog_withdraw_tip);
  }
}
