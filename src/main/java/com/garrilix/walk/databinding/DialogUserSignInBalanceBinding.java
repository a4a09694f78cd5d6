/*
 * Declares the binding type for the sign-in balance dialog layout: fourteen public view fields,
 * three bindable variables with abstract setters, and static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.dialog_user_sign_in_balance, and bind
 * attaches to a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Getters only return the stored fields; the Impl setters
 * write them, mark dirty bits and request a rebind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog;
import com.garrilix.walk.R;

/**
 * Base for the sign-in balance dialog binding. It holds the views resolved by the Impl and the
 * bindable variables actions, showAd and type.
 */
public abstract class DialogUserSignInBalanceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvConfirm;

  @NonNull
  public final ConstraintLayout btnConfirm;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView ivCloseOne;

  @NonNull
  public final AppCompatImageView ivCloseTwo;

  @NonNull
  public final AppCompatImageView ivSignBg;

  @NonNull
  public final ShapeTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvAdIcon;

  @NonNull
  public final AppCompatTextView tvCountDownNum;

  @NonNull
  public final AppCompatTextView tvGoRule;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected UserSignInBalanceDialog.SignInActions mActions;

  @Bindable
  protected Boolean mShowAd;

  @Bindable
  protected Integer mType;

  protected DialogUserSignInBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnConfirm, ConstraintLayout bgLayout, ShapeConstraintLayout shapeLayout,
      FrameLayout adContainer, AppCompatImageView ivBgLight, AppCompatImageView ivCloseOne,
      AppCompatImageView ivCloseTwo, AppCompatImageView ivSignBg, ShapeTextView tvAmount,
      AppCompatTextView tvDesc, AppCompatTextView tvAdIcon,
      AppCompatTextView tvCountDownNum, AppCompatTextView tvGoRule,
      AppCompatTextView tvTitle, androidx.appcompat.widget.AppCompatTextView tvConfirm) {
    // The Impl passes 0 as _localFieldCount, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Which view goes into which field depends on parameter order alone. The Impl's casts must
    // follow this order, or a field gets the wrong view or a ClassCastException is thrown.
    this.tvConfirm = tvConfirm;
    this.btnConfirm = btnConfirm;
    this.bgLayout = bgLayout;
    this.shapeLayout = shapeLayout;
    this.adContainer = adContainer;
    this.ivCloseOne = ivCloseOne;
    this.ivCloseTwo = ivCloseTwo;
    this.ivSignBg = ivSignBg;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvCountDownNum = tvCountDownNum;
    this.tvGoRule = tvGoRule;
    this.tvAdIcon = tvAdIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * The Impl stores the value, and it is read only when a click arrives, so a change needs no view
   * update.
   */
  public abstract void setActions(@Nullable UserSignInBalanceDialog.SignInActions actions);

  @Nullable
  public UserSignInBalanceDialog.SignInActions getActions() {
    return mActions;
  }

  /**
   * The Impl reads showAd only when type is 1 or 4, and it treats null as false.
   */
  public abstract void setShowAd(@Nullable Boolean showAd);

  @Nullable
  public Boolean getShowAd() {
    return mShowAd;
  }

  /**
   * Nullable. The Impl unboxes a null type to 0, which never shows the ad icon.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, the
    // view is not added to root, although root still supplies the layout params.
    return ViewDataBinding.<DialogUserSignInBalanceBinding>inflateInternal(inflater, R.layout.dialog_user_sign_in_balance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserSignInBalanceBinding>inflateInternal(inflater, R.layout.dialog_user_sign_in_balance, null, false, component);
  }

  public static DialogUserSignInBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserSignInBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding by this layout id, and the cast assumes the view came from
    // dialog_user_sign_in_balance.
    return (DialogUserSignInBalanceBinding)bind(component, view, R.layout.dialog_user_sign_in_balance);
  }
}
