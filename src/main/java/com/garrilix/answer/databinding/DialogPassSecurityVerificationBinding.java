/*
 * Base binding for the dialog_pass_security_verification layout. It exposes two edit fields, a
 * background image, a close icon, an input row, two stroke-text buttons, a countdown label and a
 * tip label, along with two bindable inputs: a view model and a click proxy. The setters are
 * abstract and left to a concrete subclass; the getters return the last stored values. Static
 * factories inflate the layout or bind an inflated root through ViewDataBinding, falling back to
 * DataBindingUtil's default component.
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

public abstract class DialogPassSecurityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeView;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView confirmView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText firstInput;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBg;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llInputMobile;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText secondInput;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView stvGetCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tipText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCountDownNum;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel mVm;

  /**
   * Stored as the last value given to setClick and returned unchanged by getClick.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickProxy mClick;

  /**
   * The parameter order differs from the field order: inputs first, then images, the row, the
   * buttons and the labels. A subclass must pass views in exactly this order, because several
   * parameters share a type (firstInput and secondInput, ivBg and closeView), so a swap still
   * compiles but wires the wrong view.
   */
  protected DialogPassSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatEditText firstInput, androidx.appcompat.widget.AppCompatEditText secondInput, androidx.appcompat.widget.AppCompatImageView ivBg, androidx.appcompat.widget.AppCompatImageView closeView, androidx.appcompat.widget.LinearLayoutCompat llInputMobile, com.garrilix.common.widget.StrokeTextView confirmView, com.garrilix.common.widget.StrokeTextView stvGetCode, androidx.appcompat.widget.AppCompatTextView tvCountDownNum, androidx.appcompat.widget.AppCompatTextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.confirmView = confirmView;
    this.firstInput = firstInput;
    this.ivBg = ivBg;
    this.llInputMobile = llInputMobile;
    this.secondInput = secondInput;
    this.stvGetCode = stvGetCode;
    this.tipText = tipText;
    this.tvCountDownNum = tvCountDownNum;
  }

  /**
   * Abstract, so only the subclass decides what happens after the value is stored.
   */
  public abstract void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel vm);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickProxy click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every overload yields a dialog_pass_security_verification
    // binding.
    return ViewDataBinding.<DialogPassSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_pass_security_verification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until a caller adds it.
    return ViewDataBinding.<DialogPassSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_pass_security_verification, null, false, component);
  }

  public static DialogPassSecurityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPassSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the subclass for this layout, so the view is
    // expected to be the root of dialog_pass_security_verification.
    return (DialogPassSecurityVerificationBinding)bind(component, view, R.layout.dialog_pass_security_verification);
  }
}
