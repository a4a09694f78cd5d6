/*
 * Binds the dialog_security_verification layout to typed view fields and to two variables, a
 * SecurityClickHandler and an AnswerHomeViewModel. inflate and bind create an instance. The
 * subclass implements the abstract setters: it stores each value and schedules a rebind, and the
 * getters here return whatever was last stored. Every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout id.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final StrokeTextView tvConfirm;

  @NonNull
  public final StrokeTextView stvGetCode;

  @NonNull
  public final AppCompatTextView tvCountDownNum;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Null until setClickHandler is called; the subclass drops clicks while it is null.
   */
  @Bindable
  protected SecurityClickHandler clickHandler;

  /**
   * Supplies the text shown in the two edit fields and receives the user's edits back; null until
   * set.
   */
  @Bindable
  protected AnswerHomeViewModel viewModel;

  /**
   * Views arrive in the order the subclass casts them from its bindings array; _localFieldCount is
   * how many observable slots the base class tracks.
   */
  protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etVerifyCode, AppCompatEditText etMobile, AppCompatImageView ivBg,
      AppCompatImageView ivBackground, LinearLayoutCompat llInputMobile, StrokeTextView tvConfirm,
      StrokeTextView stvGetCode, AppCompatTextView tvCountDownNum, AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVerifyCode = etVerifyCode;
    this.etMobile = etMobile;
    this.ivBackground = ivBackground;
    this.tvConfirm = tvConfirm;
    this.stvGetCode = stvGetCode;
    this.tvCountDownNum = tvCountDownNum;
    this.tvTip = tvTip;
  }

  public abstract void setClickHandler(@Nullable SecurityClickHandler clickHandler);

  @Nullable
  public SecurityClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  @Nullable
  public AnswerHomeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * attachToRoot has LayoutInflater's meaning: when true the inflated tree is added to root.
   */
  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view itself.
   */
  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, null, false, component);
  }

  /**
   * Creates the binding for a view already inflated from this layout, using the default component.
   */
  public static DialogSecurityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecurityVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSecurityVerificationBinding)bind(component, view, R.layout.dialog_security_verification);
  }
}
