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
 * bindable variables handler, adVisible and status.
 */
public abstract class DialogUserSignInBalanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ShapeConstraintLayout clMoney;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSignIn;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final ShapeTextView stvMoney;

  @NonNull
  public final AppCompatTextView tvKeepBalance;

  @NonNull
  public final AppCompatTextView tvAdIcon;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvWithdrawRule;

  @NonNull
  public final AppCompatTextView tvSignInBalance;

  @Bindable
  protected UserSignInBalanceDialog.SignInActions mHandler;

  @Bindable
  protected Boolean mAdVisible;

  @Bindable
  protected Integer mStatus;

  /**
   * Parameter order must match the cast order in the Impl constructor. Swapping two views of the
   * same type would still compile but bind the wrong view.
   */
  protected DialogUserSignInBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBack, ConstraintLayout clMain, ShapeConstraintLayout clMoney,
      FrameLayout flAdContainer, AppCompatImageView ivBgLight, AppCompatImageView ivClose,
      AppCompatImageView ivSignIn, AppCompatImageView ivTitle, ShapeTextView stvMoney,
      AppCompatTextView tvKeepBalance, AppCompatTextView tvAdIcon,
      AppCompatTextView tvCountDown, AppCompatTextView tvWithdrawRule,
      AppCompatTextView tvSignInBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBack = clBack;
    this.clMain = clMain;
    this.clMoney = clMoney;
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.ivSignIn = ivSignIn;
    this.ivTitle = ivTitle;
    this.stvMoney = stvMoney;
    this.tvKeepBalance = tvKeepBalance;
    this.tvCountDown = tvCountDown;
    this.tvWithdrawRule = tvWithdrawRule;
    this.tvAdIcon = tvAdIcon;
    this.tvSignInBalance = tvSignInBalance;
  }

  public abstract void setHandler(@Nullable UserSignInBalanceDialog.SignInActions handler);

  public abstract void setAdVisible(@Nullable Boolean adVisible);

  /**
   * Nullable. The Impl unboxes a null status to 0, which never shows the ad icon.
   */
  public abstract void setStatus(@Nullable Integer status);

  /**
   * Inflates dialog_user_sign_in_balance with the default DataBindingComponent.
   */
  @NonNull
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    // inflateInternal returns the Impl registered for this layout and passes the component through
    // to it.
    return ViewDataBinding.<DialogUserSignInBalanceBinding>inflateInternal(inflater, R.layout.dialog_user_sign_in_balance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUserSignInBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserSignInBalanceBinding>inflateInternal(inflater, R.layout.dialog_user_sign_in_balance, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_user_sign_in_balance, using the default component.
   */
  public static DialogUserSignInBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserSignInBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserSignInBalanceBinding)bind(component, view, R.layout.dialog_user_sign_in_balance);
  }
}
