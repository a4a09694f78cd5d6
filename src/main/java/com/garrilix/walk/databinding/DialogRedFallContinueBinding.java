/*
 * Holds references to six views of the dialog_red_fall_continue layout, together with the
 * factories that inflate it or bind it. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that layout id. The component-free
 * forms supply DataBindingUtil.getDefaultComponent(). Nine views reach the constructor, and
 * imageView4, animatedBgIv and imageView6 are not kept.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.RoundedImageView;
import com.garrilix.walk.R;

public abstract class DialogRedFallContinueBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ShapeTextView receiveBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments match by position. Six of the nine view parameters are declared ImageView, so a
   * caller passing them out of order would swap views with no cast failing.
   */
  protected DialogRedFallContinueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgIv, ShapeTextView receiveBtn, TextView titleTv,
      ImageView iconIv, ImageView flagIv, RoundedImageView avatarIv, ImageView imageView4,
      ImageView animatedBgIv, ImageView imageView6) {
    // The observed-field count comes from the implementing class.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.receiveBtn = receiveBtn;
    this.titleTv = titleTv;
    this.iconIv = iconIv;
    this.flagIv = flagIv;
    this.avatarIv = avatarIv;
  }

  @NonNull
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedFallContinueBinding>inflateInternal(inflater, R.layout.dialog_red_fall_continue, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedFallContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot() to a container.
    return ViewDataBinding.<DialogRedFallContinueBinding>inflateInternal(inflater, R.layout.dialog_red_fall_continue, null, false, component);
  }

  public static DialogRedFallContinueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFallContinueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_red_fall_continue.
    return (DialogRedFallContinueBinding)bind(component, view, R.layout.dialog_red_fall_continue);
  }
}
