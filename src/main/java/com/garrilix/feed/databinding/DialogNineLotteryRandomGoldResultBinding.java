/*
 * Gives typed access to the four views of the dialog_nine_lottery_random_gold_result layout, so
 * callers can use ivClose, tvBalance, tvConfirm and tvGold directly. The static inflate overloads
 * create the view tree and its binding in one step. The bind overloads attach a binding to a view
 * tree that already exists. Every overload ends in a ViewDataBinding helper keyed by that single
 * layout resource. The class declares no bindable variables, so these views are only changed
 * through the public fields.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

public abstract class DialogNineLotteryRandomGoldResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvGold;

  /**
   * Receives the views that the concrete subclass already found in the tree. The fields are final,
   * so these references stay fixed for the life of the binding.
   */
  protected DialogNineLotteryRandomGoldResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvBalance, android.widget.TextView tvConfirm, android.widget.TextView tvGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvGold = tvGold;
  }

  @NonNull
  public static DialogNineLotteryRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. When attachToRoot is
    // true the inflated root is added to root; otherwise root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNineLotteryRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNineLotteryRandomGoldResultBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_random_gold_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNineLotteryRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNineLotteryRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNineLotteryRandomGoldResultBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_random_gold_result, null, false, component);
  }

  public static DialogNineLotteryRandomGoldResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNineLotteryRandomGoldResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for view, and the result is cast back to
    // this type.
    return (DialogNineLotteryRandomGoldResultBinding)bind(component, view, R.layout.dialog_nine_lottery_random_gold_result);
  }
}
