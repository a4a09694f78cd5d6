/*
 * Holds typed references to the views of the fragment_nine_lottery layout and creates them through
 * the data-binding library. The inflate and bind factories all end at inflateInternal or the base
 * bind with that one layout id, and pass the default binding component when the caller gives none.
 * The library then builds the concrete subclass, which passes the located views to the protected
 * constructor. No variables are declared, so callers use this binding only to reach the views.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;

public abstract class FragmentNineLotteryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tipsTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final LottieAnimationView fingerAnim;

  /**
   * Named recycler but typed GridView; the subclass fills it from the slot mapped to the
   * lottery_grid_view id.
   */
  @NonNull
  public final GridView recycler;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView startIv;

  /**
   * Views arrive in parameter order, which differs from the field order; a caller that swaps two
   * ImageView arguments still compiles but wires closeIv and startIv to the wrong views.
   */
  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView closeIv, TextView countDownTv,
      LottieAnimationView fingerAnim, GridView recycler, ImageView startIv,
      ImageView topBg, FrameLayout ttAdContainer, android.widget.TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsTv = tipsTv;
    this.container = container;
    this.closeIv = closeIv;
    this.countDownTv = countDownTv;
    this.fingerAnim = fingerAnim;
    this.recycler = recycler;
    this.startIv = startIv;
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params and the returned root is not added to it.
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ params on the layout's root element are not applied.
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, null, false, component);
  }

  public static FragmentNineLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNineLotteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_nine_lottery layout.
    return (FragmentNineLotteryBinding)bind(component, view, R.layout.fragment_nine_lottery);
  }
}
