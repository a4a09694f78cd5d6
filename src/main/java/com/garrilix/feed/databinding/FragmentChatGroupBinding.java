/*
 * Declares the view handles and the four bindable variables of the fragment_chat_group layout.
 * Four of the handles are bindings of included layouts, and they are rebound along with this one.
 * The setters are abstract: the concrete subclass stores the value in the matching protected
 * field, marks it dirty and schedules a rebind. The getters here only return that stored field.
 * Static inflate overloads create the tree and binding together, and bind overloads wrap an
 * existing tree; both end in ViewDataBinding helpers keyed by fragment_chat_group. Only the
 * setters mark a variable dirty, so writing the protected fields directly leaves the views stale
 * until the next full invalidation.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

public abstract class FragmentChatGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  /**
   * Each included layout is exposed as its own binding object, not as a plain view. Its views are
   * reached through that binding, and its root through getRoot.
   */
  @NonNull
  public final com.garrilix.feed.databinding.ChatGroupInputBinding includeInput;

  @NonNull
  public final com.garrilix.feed.databinding.ChatGroupMoneyBinding includeMoney;

  @NonNull
  public final com.garrilix.feed.databinding.ChatGroupMoneyWithdrawBinding includeMoneyWithdrawProgress;

  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final com.garrilix.common.widget.PullRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMessage;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Holds the value last passed to setListener. The concrete binding forwards it to
   * layoutDefaultPage through setViewModel.
   */
  @Bindable
  protected com.garrilix.common.network.HomeViewModel mListener;

  /**
   * Target of the back button and of the send, withdraw and lottery clicks. The listeners read
   * this field only at click time, so null makes those clicks do nothing.
   */
  @Bindable
  protected com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller mClick;

  /**
   * Supplies the userMoney and placeholderText LiveData that are shown in includeMoney and
   * includeInput.
   */
  @Bindable
  protected com.garrilix.feed.viewmodel.ChatGroupViewModel mVm;

  /**
   * Forwarded to layoutDefaultPage through setApiResponse whenever it changes.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse mPageState;

  /**
   * _localFieldCount sets how many observable slots the base class reserves. The chat group
   * subclass passes 6.
   */
  protected FragmentChatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flStatusBar, com.garrilix.feed.databinding.ChatGroupInputBinding includeInput, com.garrilix.feed.databinding.ChatGroupMoneyBinding includeMoney, com.garrilix.feed.databinding.ChatGroupMoneyWithdrawBinding includeMoneyWithdrawProgress, com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage, com.garrilix.common.widget.PullRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvMessage, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.includeInput = includeInput;
    this.includeMoney = includeMoney;
    this.includeMoneyWithdrawProgress = includeMoneyWithdrawProgress;
    this.layoutDefaultPage = layoutDefaultPage;
    this.refreshLayout = refreshLayout;
    this.rvMessage = rvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation sets bit 0x4 and requests a rebind. Only layoutDefaultPage depends on this
   * value.
   */
  public abstract void setListener(@Nullable com.garrilix.common.network.HomeViewModel listener);

  @Nullable
  public com.garrilix.common.network.HomeViewModel getListener() {
    return mListener;
  }

  /**
   * Changing click triggers no view update, because the listeners look up mClick when they are
   * clicked.
   */
  public abstract void setClick(@Nullable com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller click);

  @Nullable
  public com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller getClick() {
    return mClick;
  }

  /**
   * Replacing vm makes the next pass re-read and re-register both of its LiveData values.
   */
  public abstract void setVm(@Nullable com.garrilix.feed.viewmodel.ChatGroupViewModel vm);

  @Nullable
  public com.garrilix.feed.viewmodel.ChatGroupViewModel getVm() {
    return mVm;
  }

  /**
   * A null pageState is passed on to layoutDefaultPage unchanged.
   */
  public abstract void setPageState(@Nullable com.garrilix.common.network.ApiResponse pageState);

  @Nullable
  public com.garrilix.common.network.ApiResponse getPageState() {
    return mPageState;
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatGroupBinding>inflateInternal(inflater, R.layout.fragment_chat_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatGroupBinding>inflateInternal(inflater, R.layout.fragment_chat_group, null, false, component);
  }

  public static FragmentChatGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view, and the result is cast to this type.
    return (FragmentChatGroupBinding)bind(component, view, R.layout.fragment_chat_group);
  }
}
