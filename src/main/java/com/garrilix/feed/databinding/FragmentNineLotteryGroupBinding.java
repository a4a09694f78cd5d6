/*
 * Declares the views of the nine-grid lottery layout that callers reach by field, and the static
 * ways to get a binding for it: inflating the layout, or binding a view that is already inflated.
 * Every path ends in the data binding library building the concrete subclass, which fills these
 * fields from its mapBindings slots. The layout has no variables, so typed access to these views
 * is the binding's whole use.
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

public abstract class FragmentNineLotteryGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView countDownTv;

  @NonNull
  public final android.widget.TextView hintView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lotteryGrid;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView startIv;

  protected FragmentNineLotteryGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeIv, android.widget.TextView countDownTv, android.widget.TextView hintView, androidx.recyclerview.widget.RecyclerView lotteryGrid, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView startIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.countDownTv = countDownTv;
    this.hintView = hintView;
    this.lotteryGrid = lotteryGrid;
    this.rootLayout = rootLayout;
    this.startIv = startIv;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view, and the
   * caller adds the view itself.
   */
  @NonNull
  public static FragmentNineLotteryGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNineLotteryGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNineLotteryGroupBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery_group, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout_ attributes are not resolved against any container, so
   * this suits a view that gets its own parameters later.
   */
  @NonNull
  public static FragmentNineLotteryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNineLotteryGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNineLotteryGroupBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery_group, null, false, component);
  }

  /**
   * The view must come from fragment_nine_lottery_group, since that layout id is what picks the
   * binding class.
   */
  public static FragmentNineLotteryGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNineLotteryGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNineLotteryGroupBinding)bind(component, view, R.layout.fragment_nine_lottery_group);
  }
}
