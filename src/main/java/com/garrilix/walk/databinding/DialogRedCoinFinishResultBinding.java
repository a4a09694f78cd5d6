/*
 * Declares the typed view fields of the dialog_red_coin_finish_result layout and the static
 * factories that inflate it or bind an existing view. The inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * inflateInternal with this layout id. A subclass maps the views and hands them in through the
 * protected constructor, which stores five of them as public fields.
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

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class DialogRedCoinFinishResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinAmountTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShapeTextView withdrawTv;

  /**
   * Views arrive already cast by the subclass in this parameter order; _localFieldCount sizes the
   * superclass table of observed fields.
   */
  protected DialogRedCoinFinishResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rewardTitleTv, TextView rewardDescTv, TextView coinAmountTv,
      TextView rewardUnitTv, TextView tipTv, TextView countTv, ImageView bottomImg,
      FrameLayout adContainer, ShapeTextView withdrawTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinAmountTv = coinAmountTv;
    this.tipTv = tipTv;
    this.countTv = countTv;
    this.adContainer = adContainer;
    this.withdrawTv = withdrawTv;
  }

  @NonNull
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated root to root only when attachToRoot is true; a null root means no
    // parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinFinishResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_finish_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinFinishResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_finish_result, null, false, component);
  }

  /**
   * The view must be the root of a dialog_red_coin_finish_result layout, or the cast of the
   * looked-up binding can fail.
   */
  public static DialogRedCoinFinishResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCoinFinishResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the binding framework for the binding tied to this layout id and casts it to this type.
    return (DialogRedCoinFinishResultBinding)bind(component, view, R.layout.dialog_red_coin_finish_result);
  }
}
