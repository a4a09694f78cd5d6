/*
 * Base binding for the dialog_game_task layout. It exposes the included default-page binding, the
 * list and the pull-refresh container, plus four bindable inputs: a tab type, a view model, a tab
 * click handler and an API response. The setters are abstract so the concrete class can mark dirty
 * bits and schedule a rebind; the getters return the last stored value. Static factories inflate
 * the layout or bind an existing root through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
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

public abstract class DialogGameTaskBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included layout_default_page, not a plain view; the concrete
   * class drives its rebinds from its own passes.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.garrilix.common.widget.PullRefreshLayout refreshLayout;

  /**
   * Boxed, so null is allowed; the concrete class reads null as 0, which selects neither tab.
   */
  @Bindable
  protected java.lang.Integer mType;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mViewModel;

  /**
   * The concrete class reads this when a tab is tapped, not when the listeners are installed, so
   * replacing it affects the next tap without a rebind.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler mClick;

  /**
   * The concrete class forwards this to the included default page when it changes or on a full
   * invalidation.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse mResponse;

  /**
   * The views arrive already resolved from the subclass's mapping array; this constructor only
   * stores them.
   */
  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage, androidx.recyclerview.widget.RecyclerView recyclerView, com.garrilix.common.widget.PullRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDefaultPage = layoutDefaultPage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The concrete setter ORs in its dirty bit and requests a rebind; assigning mType directly would
   * skip the tab-selection update.
   */
  public abstract void setType(@Nullable java.lang.Integer type);

  @Nullable
  public java.lang.Integer getType() {
    return mType;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The concrete setter stores the handler and marks it dirty; tab listeners always go through the
   * current value.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler getClick() {
    return mClick;
  }

  /**
   * The concrete setter marks the response dirty so the next pass pushes it into the included
   * page.
   */
  public abstract void setResponse(@Nullable com.garrilix.common.network.ApiResponse response);

  @Nullable
  public com.garrilix.common.network.ApiResponse getResponse() {
    return mResponse;
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container or dialog.
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, null, false, component);
  }

  public static DialogGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the subclass for dialog_game_task, so the view is
    // expected to be the root of that layout.
    return (DialogGameTaskBinding)bind(component, view, R.layout.dialog_game_task);
  }
}
