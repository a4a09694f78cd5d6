/*
 * Gives callers a typed handle on the dialog_withdraw_verify layout. Static inflate and bind
 * methods hand the layout id to the data-binding runtime, and the generated subclass passes six
 * mapped views into the protected constructor. The short overloads add the default component and
 * end in inflateInternal or the runtime bind call. rootLayout receives the view from slot 0, which
 * is the layout's root FrameLayout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for dialog_withdraw_verify. btnCancel, tvContent, btnConfirm and rootLayout are stored. ivImage
 * and title are accepted but not kept.
 */
public abstract class DialogWithdrawVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * btnCancel and ivImage share a type, as do title and tvContent. Swapping either pair here, or
   * in the subclass's super call, would still compile but store the wrong view.
   */
  protected DialogWithdrawVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel, ImageView ivImage, TextView title, TextView tvContent, Button btnConfirm,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.tvContent = tvContent;
    this.btnConfirm = btnConfirm;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and false for attachToRoot, so the dialog content
    // is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. False uses root, if any, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawVerifyBinding>inflateInternal(inflater, R.layout.dialog_withdraw_verify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawVerifyBinding>inflateInternal(inflater, R.layout.dialog_withdraw_verify, null, false, component);
  }

  public static DialogWithdrawVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the runtime's ViewDataBinding result to this layout's type.
    return (DialogWithdrawVerifyBinding)bind(component, view, R.layout.dialog_withdraw_verify);
  }
}
