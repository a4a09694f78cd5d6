/*
 * Abstract binding for the coin-difference result dialog, holding seven typed view fields (six
 * TextViews plus the ad container) that the protected constructor sets once. The static inflate
 * and bind methods all reach dialog_red_diff_coin_result through ViewDataBinding, which builds the
 * concrete subclass. The deprecated overloads only add an explicit binding component.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class DialogRedDiffCoinResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView autoJumpTv;

  @NonNull
  public final android.widget.TextView coinAmountTv;

  @NonNull
  public final android.widget.TextView detailTv;

  @NonNull
  public final android.widget.TextView diffCoinTv;

  @NonNull
  public final android.widget.TextView moneyChangeTv;

  @NonNull
  public final android.widget.TextView resultTv;

  /**
   * The six TextView parameters in a row are told apart only by position. They are assigned by
   * name in alphabetical order (autoJump, coinAmount, detail, diffCoin, moneyChange, result), and
   * a subclass must supply them in that order.
   */
  protected DialogRedDiffCoinResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.TextView autoJumpTv, android.widget.TextView coinAmountTv, android.widget.TextView detailTv, android.widget.TextView diffCoinTv, android.widget.TextView moneyChangeTv, android.widget.TextView resultTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.autoJumpTv = autoJumpTv;
    this.coinAmountTv = coinAmountTv;
    this.detailTv = detailTv;
    this.diffCoinTv = diffCoinTv;
    this.moneyChangeTv = moneyChangeTv;
    this.resultTv = resultTv;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only informs layout
   * parameters.
   */
  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedDiffCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_diff_coin_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null as root with false means the returned views have no parent.
   */
  @NonNull
  @Deprecated
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedDiffCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_diff_coin_result, null, false, component);
  }

  public static DialogRedDiffCoinResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the shared bind result; the view must be the root of dialog_red_diff_coin_result.
   */
  @Deprecated
  public static DialogRedDiffCoinResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedDiffCoinResultBinding)bind(component, view, R.layout.dialog_red_diff_coin_result);
  }
}
