/*
 * Exposes the home top bar layout's ten views as final fields: five ImageViews, three TextViews, a
 * StrokeTextView and a plain View. Callers get an instance by inflating the layout or by binding a
 * tree that is already inflated. Every inflate and bind overload funnels into ViewDataBinding's
 * inflateInternal or bind with R.layout.view_home_top_bar, and that layout id is what selects the
 * concrete subclass. The overloads without a component argument fill in DataBindingUtil's default
 * one.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class ViewHomeTopBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEnergy;

  @NonNull
  public final android.widget.ImageView ivMusic;

  @NonNull
  public final android.widget.ImageView ivRedTarget;

  @NonNull
  public final android.widget.ImageView ivSwitchBg;

  /**
   * Typed as a plain View, so callers reach only View methods unless they cast.
   */
  @NonNull
  public final android.view.View sjjsbView;

  /**
   * Typed as the common module's StrokeTextView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final com.garrilix.common.widget.StrokeTextView stvRule;

  @NonNull
  public final android.widget.ImageView toTxIv;

  @NonNull
  public final android.widget.TextView tvLives;

  @NonNull
  public final android.widget.TextView tvNextLiveTime;

  @NonNull
  public final android.widget.TextView tvWithdrawLimit;

  /**
   * The ten views arrive in alphabetical field order. The subclass must pass the right layout slot
   * for each one, because a mismatch would fail the casts there.
   */
  protected ViewHomeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivEnergy, android.widget.ImageView ivMusic, android.widget.ImageView ivRedTarget, android.widget.ImageView ivSwitchBg, android.view.View sjjsbView, com.garrilix.common.widget.StrokeTextView stvRule, android.widget.ImageView toTxIv, android.widget.TextView tvLives, android.widget.TextView tvNextLiveTime, android.widget.TextView tvWithdrawLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnergy = ivEnergy;
    this.ivMusic = ivMusic;
    this.ivRedTarget = ivRedTarget;
    this.ivSwitchBg = ivSwitchBg;
    this.sjjsbView = sjjsbView;
    this.stvRule = stvRule;
    this.toTxIv = toTxIv;
    this.tvLives = tvLives;
    this.tvNextLiveTime = tvNextLiveTime;
    this.tvWithdrawLimit = tvWithdrawLimit;
  }

  @NonNull
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new tree, and when attachToRoot is true the tree is also
    // added to it.
    return ViewDataBinding.<ViewHomeTopBarBinding>inflateInternal(inflater, R.layout.view_home_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the top bar's root view gets no container layout params and is not
    // attached.
    return ViewDataBinding.<ViewHomeTopBarBinding>inflateInternal(inflater, R.layout.view_home_top_bar, null, false, component);
  }

  public static ViewHomeTopBarBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from view_home_top_bar, because that layout id decides which
    // binding class is created for the cast.
    return (ViewHomeTopBarBinding)bind(component, view, R.layout.view_home_top_bar);
  }
}
