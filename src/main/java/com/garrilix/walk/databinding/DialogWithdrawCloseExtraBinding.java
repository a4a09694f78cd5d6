/*
 * Gives callers a typed handle on the dialog_withdraw_close_extra layout. Static inflate and bind
 * methods pass the layout id to the data-binding runtime. The runtime builds a generated subclass,
 * and that subclass feeds the mapped views into the protected constructor. The shorter inflate
 * overloads fill in the default binding component, and every inflate path ends in inflateInternal.
 * Callers then reach the close and open images through the two final fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;

/**
 * Binding for dialog_withdraw_close_extra. Only btnClose and openIv are kept as public fields for
 * callers.
 */
public abstract class DialogWithdrawCloseExtraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView openIv;

  /**
   * The four views arrive in the order the generated subclass reads them from its slot array. bgIv
   * and openGuideAnim are only passed through this call and are dropped afterwards.
   */
  protected DialogWithdrawCloseExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, ImageView btnClose, LottieAnimationView openGuideAnim, ImageView openIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.openIv = openIv;
  }

  @NonNull
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null parent and false for attachToRoot.
    // The inflated view is therefore not attached, and the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawCloseExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_close_extra, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawCloseExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_close_extra, null, false, component);
  }

  public static DialogWithdrawCloseExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawCloseExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime bind returns a general ViewDataBinding, so this cast narrows it to this layout's
    // type.
    return (DialogWithdrawCloseExtraBinding)bind(component, view, R.layout.dialog_withdraw_close_extra);
  }
}
