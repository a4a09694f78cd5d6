package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

public abstract class ItemNineLotteryGridGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLotteryTitle;

  protected ItemNineLotteryGridGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvLotteryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLotteryTitle = tvLotteryTitle;
  }

  @NonNull
  public static ItemNineLotteryGridGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNineLotteryGridGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNineLotteryGridGroupBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNineLotteryGridGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNineLotteryGridGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNineLotteryGridGroupBinding>inflateInternal(inflater, R.layout.item_nine_lottery_grid_group, null, false, component);
  }

  public static ItemNineLotteryGridGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineLotteryGridGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNineLotteryGridGroupBinding)bind(component, view, R.layout.item_nine_lottery_grid_group);
  }
}
