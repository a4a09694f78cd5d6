/*
 * Declares the view fields of the dialog_red_wait_first_withdraw layout and the static factories
 * that build them. inflate goes through ViewDataBinding.inflateInternal with that layout id, and
 * bind wraps a view that is already inflated. In both cases the data binding component creates the
 * generated subclass. Its constructor passes seventeen views here, and eleven of them become
 * fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.common.widget.RoundedImageView;
import com.garrilix.walk.R;

public abstract class DialogRedWaitFirstWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView topTextTv;

  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final TextView grayDescTv;

  @NonNull
  public final ShapeView greenShapeView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ShapeView topShapeView;

  @NonNull
  public final TextView greenDescTv;

  @NonNull
  public final TextView waitTv;

  /**
   * Arguments are positional, and the subclass passes bindings slots in exactly this order.
   * titleTv and messageTv are both TextView, so swapping parameters would silently swap the views.
   * grayShapeView, lineBgView, shapeBg, topTextTv, ttAdContainer, unitTv and viewBg are dropped.
   */
  protected DialogRedWaitFirstWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarIv, ImageView closeIv, ShapeTextView ensureTv,
      ShapeView grayShapeView, TextView grayDescTv, ShapeView greenShapeView, TextView greenDescTv,
      View lineBgView, ShapeConstraintLayout shapeBg, TextView titleTv, TextView messageTv,
      ShapeView topShapeView, TextView topTextTv, TextView waitTv, FrameLayout ttAdContainer,
      TextView unitTv, ShapeView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each of the eleven fields is assigned by name, so the declaration order need not follow the
    // parameter order; topTextTv is one of those stored.
    this.topTextTv = topTextTv;
    this.avatarIv = avatarIv;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.grayDescTv = grayDescTv;
    this.greenShapeView = greenShapeView;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
    this.topShapeView = topShapeView;
    this.greenDescTv = greenDescTv;
    this.waitTv = waitTv;
  }

  @NonNull
  public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true receives the inflated view as a child; with false, it
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedWaitFirstWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_first_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the root view and
    // giving it layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedWaitFirstWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedWaitFirstWithdrawBinding>inflateInternal(inflater, R.layout.dialog_red_wait_first_withdraw, null, false, component);
  }

  public static DialogRedWaitFirstWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedWaitFirstWithdrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the mapper which generated binding to build; the cast holds only if the
    // view came from this layout.
    return (DialogRedWaitFirstWithdrawBinding)bind(component, view, R.layout.dialog_red_wait_first_withdraw);
  }
}
