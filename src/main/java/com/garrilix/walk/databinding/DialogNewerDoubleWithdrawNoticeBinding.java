/*
 * Declares the abstract binding for the dialog_newer_double_withdraw_notice layout. Public final
 * fields expose the views kept from the constructor. mClick and mSource are bindable variables
 * with public getters and abstract setters. Static inflate and bind methods reach the layout
 * through the ViewDataBinding helpers, and the two-argument inflate and one-argument bind fill in
 * the default DataBindingComponent.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.jxjb.ui.dialog.NewerDoubleWithdrawNoticeDialog;
import com.garrilix.walk.R;

/**
 * Abstract binding for dialog_newer_double_withdraw_notice. lavFingerGuide, tvRetry
 * and vLine reach the constructor but are not kept, so only the stored views are reachable.
 */
public abstract class DialogNewerDoubleWithdrawNoticeBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView btnView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeConstraintLayout shapeView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView moneyView;

  @NonNull
  public final AppCompatTextView countDownView;

  @NonNull
  public final AppCompatTextView tvNotice;

  /**
   * Click handler for this dialog, returned by getClick. It is null until setClick is called.
   */
  @Bindable
  protected NewerDoubleWithdrawNoticeDialog.ClickHandler mClick;

  /**
   * A boxed Integer, so it stays null until setSource is called rather than defaulting to 0.
   */
  @Bindable
  protected Integer mSource;

  /**
   * Every kept view is assigned once here, so all public final fields are set before inflate or
   * bind return the binding.
   */
  protected DialogNewerDoubleWithdrawNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableCenterTextView btnView, FrameLayout adContainer,
      AppCompatImageView ivIcon, LottieAnimationView lavFingerGuide,
      ShapeConstraintLayout shapeView, ShapeTextView tvRetry, ShapeTextView tvConfirm,
      AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView moneyView,
      AppCompatTextView countDownView, AppCompatTextView tvNotice, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnView = btnView;
    this.adContainer = adContainer;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.shapeView = shapeView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.moneyView = moneyView;
    this.countDownView = countDownView;
    this.tvNotice = tvNotice;
  }

  /**
   * Abstract, so the concrete binding decides how the handler is stored and whether a rebind is
   * scheduled.
   */
  public abstract void setClick(
      @Nullable NewerDoubleWithdrawNoticeDialog.ClickHandler click);

  @Nullable
  public NewerDoubleWithdrawNoticeDialog.ClickHandler getClick() {
    return mClick;
  }

  /**
   * Abstract like setClick. Only getSource reads the stored field in this class.
   */
  public abstract void setSource(@Nullable Integer source);

  @Nullable
  public Integer getSource() {
    return mSource;
  }

  /**
   * Shortest form: it uses the default DataBindingComponent and no parent, so the root comes back
   * unattached.
   */
  @NonNull
  public static DialogNewerDoubleWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true the inflated root is added to parent. When it is false, parent
   * only supplies layout params.
   */
  @NonNull
  public static DialogNewerDoubleWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewerDoubleWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for
    // R.layout.dialog_newer_double_withdraw_notice.
    return ViewDataBinding.<DialogNewerDoubleWithdrawNoticeBinding>inflateInternal(inflater, R.layout.dialog_newer_double_withdraw_notice, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogNewerDoubleWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<DialogNewerDoubleWithdrawNoticeBinding>inflateInternal(inflater, R.layout.dialog_newer_double_withdraw_notice, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogNewerDoubleWithdrawNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerDoubleWithdrawNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNewerDoubleWithdrawNoticeBinding)bind(component, view, R.layout.dialog_newer_double_withdraw_notice);
  }
}
