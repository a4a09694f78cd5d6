/*
 * Exposes the views of the fragment_user_wallet layout, two nested bindings for included layouts,
 * and two bindable variables, a response object and a view model. Callers set the variables
 * through the abstract setters, which the subclass implements to schedule a rebind, and read them
 * back through the getters. Every inflate and bind factory ends at the data-binding library with
 * the fragment_user_wallet layout id, using the default component when none is given.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.HomeViewModel;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;

public abstract class FragmentUserWalletBinding extends ViewDataBinding {
  /**
   * Holds the nested binding of an included title-bar layout rather than a view, so its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final com.example.library_mvvm.databinding.TitleBarWhiteBinding includeTitle;

  @NonNull
  public final android.widget.FrameLayout flRules;

  /**
   * Nested binding of an included layout from the common module; the subclass invalidates it and
   * gives it the lifecycle owner together with this binding.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * Typed ApiResponse despite the name. The subclass hands it to defaultPage.setApiResponse.
   */
  @Bindable
  protected ApiResponse walletData;

  /**
   * Typed HomeViewModel despite the name. The subclass hands it to defaultPage.setViewModel.
   */
  @Bindable
  protected HomeViewModel proxy;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final NestedScrollView withdrawScrollView;

  @NonNull
  public final PullRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWithdrawTask;

  @NonNull
  public final StrokeTextView tvBtnWithdraw;

  @NonNull
  public final AppCompatTextView tvLevelTitle;

  @NonNull
  public final AppCompatTextView tvLevelDesc;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * The subclass sets this text from the user_wallet string resource on a full refresh.
   */
  @NonNull
  public final AppCompatTextView walletTitleTv;

  /**
   * No binding pass writes this text, so whatever it shows is set by the code that uses this
   * binding.
   */
  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView withdrawEnableTv;

  @NonNull
  public final AppCompatTextView tvWithdrawDetail;

  /**
   * Many parameters share the AppCompatTextView type, so a call that swaps two of them still
   * compiles and wires the wrong views; arguments must follow this parameter order, not the field
   * order.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomWithdraw, ConstraintLayout clTitleBar, FrameLayout flStatusBar,
      LayoutDefaultPageBinding defaultPage, AppCompatImageView ivBack,
      NestedScrollView withdrawScrollView, PullRefreshLayout refreshLayout,
      RecyclerView rvWithdrawTask, StrokeTextView tvBtnWithdraw,
      AppCompatTextView tvLevelTitle, AppCompatTextView tvLevelDesc,
      AppCompatTextView tvNoData, AppCompatTextView walletTitleTv,
      AppCompatTextView tvMoney, AppCompatTextView withdrawEnableTv,
      AppCompatTextView tvWithdrawDetail, View vBg, android.widget.FrameLayout flRules, com.example.library_mvvm.databinding.TitleBarWhiteBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.flRules = flRules;
    this.flStatusBar = flStatusBar;
    this.defaultPage = defaultPage;
    this.ivBack = ivBack;
    this.withdrawScrollView = withdrawScrollView;
    this.refreshLayout = refreshLayout;
    this.rvWithdrawTask = rvWithdrawTask;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvLevelTitle = tvLevelTitle;
    this.tvLevelDesc = tvLevelDesc;
    this.tvNoData = tvNoData;
    this.walletTitleTv = walletTitleTv;
    this.tvMoney = tvMoney;
    this.withdrawEnableTv = withdrawEnableTv;
    this.tvWithdrawDetail = tvWithdrawDetail;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted and
   * reaches the default page as null.
   */
  public abstract void setWalletData(@Nullable ApiResponse walletData);

  @Nullable
  public ApiResponse getWalletData() {
    // Returns the last value given to setWalletData, or null before any call.
    return walletData;
  }

  /**
   * Same contract as setWalletData, with its own dirty bit in the subclass so the two values can
   * change independently.
   */
  public abstract void setProxy(@Nullable HomeViewModel proxy);

  @Nullable
  public HomeViewModel getProxy() {
    return proxy;
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root is
    // not added to it.
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, null, false, component);
  }

  public static FragmentUserWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_user_wallet layout.
    return (FragmentUserWalletBinding)bind(component, view, R.layout.fragment_user_wallet);
  }
}
