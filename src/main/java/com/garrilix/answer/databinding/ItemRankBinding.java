/*
 * Declares the binding for a rank list row. It exposes one view by id, holds two bindable values
 * (the ranking entry and its position) and provides factories for the item_rank layout. The
 * subclass implements both setters. Each setter records only its own value, so callers may set
 * item and rank in either order before the next rebind.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class ItemRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDesc;

  /**
   * Null until setItem runs; getItem returns the stored reference.
   */
  @Bindable
  protected com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean mItem;

  /**
   * Boxed so that it can be null; the subclass displays a null rank as 0.
   */
  @Bindable
  protected java.lang.Integer mRank;

  /**
   * tvDesc is the only view passed up; the other row views stay private to the subclass.
   */
  protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean item);

  @Nullable
  public com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean getItem() {
    return mItem;
  }

  public abstract void setRank(@Nullable java.lang.Integer rank);

  @Nullable
  public java.lang.Integer getRank() {
    return mRank;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; root gives layout parameters and is the parent only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates a detached view tree with no parent.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, null, false, component);
  }

  public static ItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_rank.
    return (ItemRankBinding)bind(component, view, R.layout.item_rank);
  }
}
