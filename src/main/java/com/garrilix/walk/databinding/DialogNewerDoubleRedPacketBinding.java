/*
 * Declares the abstract binding for the dialog_newer_double_red_packet layout. It holds the views
 * other code reaches, the bindable variables mClick and mSource, and static inflate and bind entry
 * points. Every entry point ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * setClick and setSource are abstract, and the implementation in this document stores each value,
 * sets a dirty bit and requests a rebind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.jxjb.ui.dialog.NewerDoubleRedPacketDialog;
import com.garrilix.walk.R;

public abstract class DialogNewerDoubleRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMainTake;

  @NonNull
  public final ConstraintLayout clButtonArea;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView btnView;

  @NonNull
  public final AppCompatTextView tipView;

  @NonNull
  public final AppCompatTextView countDownView;

  @NonNull
  public final AppCompatTextView moneyView;

  @NonNull
  public final AppCompatTextView tvWatchVideo;

  @NonNull
  public final ShapeTextView tvSaveAccount;

  @NonNull
  public final AppCompatTextView tvCongratulate;

  /**
   * Set via setClick. While it is null, clicks do nothing.
   */
  @Bindable
  protected NewerDoubleRedPacketDialog.ClickHandler mClick;

  /**
   * Holds the wallet type that the implementation reads when binding. 1 puts the WeChat icon on
   * tvSaveAccount. Any other value, null included, gives the Alipay icon.
   */
  @Bindable
  protected Integer mSource;

  /**
   * ivBg, lavFingerGuide, vLine, vLineThree and vLineTwo are accepted but not stored, so callers
   * cannot reach them here. The implementation passes the tv_btn_double view as tipView.
   */
  protected DialogNewerDoubleRedPacketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMainTake, ConstraintLayout clButtonArea,
      FrameLayout adContainer, AppCompatImageView ivBg, AppCompatImageView btnView,
      LottieAnimationView lavFingerGuide, AppCompatTextView tipView,
      AppCompatTextView countDownView, AppCompatTextView moneyView, AppCompatTextView tvWatchVideo,
      ShapeTextView tvSaveAccount, AppCompatTextView tvCongratulate, View vLine, View vLineThree,
      View vLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainTake = clMainTake;
    this.clButtonArea = clButtonArea;
    this.adContainer = adContainer;
    this.btnView = btnView;
    this.tipView = tipView;
    this.countDownView = countDownView;
    this.moneyView = moneyView;
    this.tvWatchVideo = tvWatchVideo;
    this.tvSaveAccount = tvSaveAccount;
    this.tvCongratulate = tvCongratulate;
  }

  /**
   * The implementation sets dirty bit 0x1. No view is redrawn for it, because clicks read mClick
   * when they happen.
   */
  public abstract void setClick(
      @Nullable NewerDoubleRedPacketDialog.ClickHandler click);

  @Nullable
  public NewerDoubleRedPacketDialog.ClickHandler getClick() {
    return mClick;
  }

  /**
   * The implementation sets dirty bit 0x2, so the next pass only redraws the wallet icon.
   */
  public abstract void setSource(@Nullable Integer source);

  @Nullable
  public Integer getSource() {
    return mSource;
  }

  /**
   * Passes the default DataBindingComponent and no parent, so the root comes back unattached.
   */
  @NonNull
  public static DialogNewerDoubleRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true the root is added to parent. When it is false, parent only
   * supplies layout params.
   */
  @NonNull
  public static DialogNewerDoubleRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewerDoubleRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogNewerDoubleRedPacketBinding>inflateInternal(inflater, R.layout.dialog_newer_double_red_packet, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogNewerDoubleRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach, so no parent layout params
    // are applied.
    return ViewDataBinding.<DialogNewerDoubleRedPacketBinding>inflateInternal(inflater, R.layout.dialog_newer_double_red_packet, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogNewerDoubleRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerDoubleRedPacketBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNewerDoubleRedPacketBinding)bind(component, view, R.layout.dialog_newer_double_red_packet);
  }
}
