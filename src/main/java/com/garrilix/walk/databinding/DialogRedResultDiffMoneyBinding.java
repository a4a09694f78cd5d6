/*
 * Declares the view fields of the dialog_red_result_diff_money layout and the static entry points
 * that build them. inflate inflates that layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. Both go through the data binding component, which creates
 * the generated subclass whose constructor feeds the views in here. Only ten of the fourteen views
 * handed to the constructor become fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.RoundedImageView;
import com.garrilix.walk.R;

public abstract class DialogRedResultDiffMoneyBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final TextView diffTv;

  @NonNull
  public final TextView topMoneyTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView rightMoneyTv;

  @NonNull
  public final TextView rightUnitTv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView topMoneyTvOld;

  @NonNull
  public final TextView unitTv;

  /**
   * Parameters are positional and many share the TextView type, so the subclass must pass them in
   * exactly this order. bgIv, flagIv, tagIv and topLayout are accepted but not kept. topMoneyTv
   * follows topMoneyTvOld in the list even though its field is declared earlier.
   */
  protected DialogRedResultDiffMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarIv, ImageView bgIv, ImageView flagIv, TextView moneyTv,
      TextView rightMoneyTv, TextView rightUnitTv, LinearLayout rootLayout, ImageView tagIv,
      TextView titleTv, ConstraintLayout topLayout, TextView topMoneyTvOld, TextView topMoneyTv,
      TextView unitTv, TextView diffTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.diffTv = diffTv;
    this.topMoneyTv = topMoneyTv;
    this.moneyTv = moneyTv;
    this.rightMoneyTv = rightMoneyTv;
    this.rightUnitTv = rightUnitTv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.topMoneyTvOld = topMoneyTvOld;
    this.unitTv = unitTv;
  }

  @NonNull
  public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedResultDiffMoneyBinding>inflateInternal(inflater, R.layout.dialog_red_result_diff_money, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedResultDiffMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root view gets no layout parameters from a container and the
    // caller must attach it.
    return ViewDataBinding.<DialogRedResultDiffMoneyBinding>inflateInternal(inflater, R.layout.dialog_red_result_diff_money, null, false, component);
  }

  public static DialogRedResultDiffMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedResultDiffMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper pick the matching generated subclass; the cast assumes the
    // view was inflated from this layout.
    return (DialogRedResultDiffMoneyBinding)bind(component, view, R.layout.dialog_red_result_diff_money);
  }
}
