/*
 * Declares the public views and two bindable variables of the sign-in dialog binding, and leaves
 * the setters abstract for a subclass. Every inflate and bind factory resolves through
 * ViewDataBinding against R.layout.dialog_newer_sign_in, using DataBindingUtil's default component
 * when none is given.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.jxjb.ui.dialog.NewerSignInDialog;
import com.garrilix.walk.R;

public abstract class DialogNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnSignIn;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected Integer mJlspNum;

  /**
   * Click handler for the dialog, stored by the subclass setter.
   */
  @Bindable
  protected NewerSignInDialog.SignInClickHandler mClick;

  /**
   * Takes nine views but keeps four. The barrier, clContent, flAdContainer and ivSignInTop exist
   * here only as parameters.
   */
  protected DialogNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierMainTop, ConstraintLayout btnSignIn, ConstraintLayout clContent,
      FrameLayout flAdContainer, AppCompatImageView ivSignInTop, RecyclerView rvSignIn,
      AppCompatTextView tvSignIn, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.rvSignIn = rvSignIn;
    this.tvSignIn = tvSignIn;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setJlspNum(@Nullable Integer jlspNum);

  @Nullable
  public Integer getJlspNum() {
    return mJlspNum;
  }

  public abstract void setClick(@Nullable
      NewerSignInDialog.SignInClickHandler click);

  @Nullable
  public NewerSignInDialog.SignInClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_newer_sign_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, null, false, component);
  }

  /**
   * The view must be the root of a dialog_newer_sign_in layout, or the cast in the next method
   * fails.
   */
  public static DialogNewerSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewerSignInBinding)ViewDataBinding.bind(component, view, R.layout.dialog_newer_sign_in);
  }
}
