/*
 * Declares the binding for the game-task list item. It holds the two views reachable by id, the
 * bindable task item, and the static factories that create or attach the binding for the
 * item_game_task layout. The concrete subclass supplies setItem and the view wiring. Callers
 * either inflate a new view tree or bind one that already exists, and then pass a task in with
 * setItem.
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

public abstract class ItemGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final com.garrilix.common.widget.StrokeTextView btnStatus;

  @NonNull
  public final android.widget.TextView tvGold;

  /**
   * Only the subclass's setItem writes this field; it is null until set, and getItem returns the
   * same reference.
   */
  @Bindable
  protected com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean mItem;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ItemGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garrilix.common.widget.StrokeTextView btnStatus, android.widget.TextView tvGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStatus = btnStatus;
    this.tvGold = tvGold;
  }

  public abstract void setItem(@Nullable com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean item);

  @Nullable
  public com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not pass one. root supplies layout
    // parameters and, when attachToRoot is true, also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameTaskBinding>inflateInternal(inflater, R.layout.item_game_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemGameTaskBinding>inflateInternal(inflater, R.layout.item_game_task, null, false, component);
  }

  public static ItemGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_game_task.
    return (ItemGameTaskBinding)bind(component, view, R.layout.item_game_task);
  }
}
