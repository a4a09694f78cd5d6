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

/**
 * Holder for fragment_user_wallet. It has two bindable variables, and the subclass forwards both
 * into the included defaultPage.
 */
public abstract class FragmentUserWalletBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * Typed ApiResponse despite the name. The subclass hands it to defaultPage.setViewModel.
   */
  @Bindable
  protected ApiResponse walletViewModel;

  /**
   * Typed HomeViewModel despite the name. The subclass hands it to defaultPage.setWalletInfo.
   */
  @Bindable
  protected HomeViewModel walletInfo;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final NestedScrollView withdrawScrollView;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final StrokeTextView withdrawBtn;

  @NonNull
  public final AppCompatTextView challengeWithdrawTitleTv;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final AppCompatTextView noDataTv;

  @NonNull
  public final AppCompatTextView walletTitleTv;

  @NonNull
  public final AppCompatTextView withdrawableNumTv;

  @NonNull
  public final AppCompatTextView withdrawEnableTv;

  @NonNull
  public final AppCompatTextView withdrawDetailTv;

  /**
   * clBottomWithdraw, clTitleBar and vBg are accepted but not kept. The parameter order is fixed
   * by the subclass call, which passes views by slot index. Many parameters are AppCompatTextView,
   * so reordering them compiles silently.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomWithdraw, ConstraintLayout clTitleBar, FrameLayout flStatusBar,
      LayoutDefaultPageBinding defaultPage, AppCompatImageView backIv,
      NestedScrollView withdrawScrollView, PullRefreshLayout pullRefreshLayout,
      RecyclerView taskRecyclerView, StrokeTextView withdrawBtn,
      AppCompatTextView challengeWithdrawTitleTv, AppCompatTextView descriptionTv,
      AppCompatTextView noDataTv, AppCompatTextView walletTitleTv,
      AppCompatTextView withdrawableNumTv, AppCompatTextView withdrawEnableTv,
      AppCompatTextView withdrawDetailTv, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.defaultPage = defaultPage;
    this.backIv = backIv;
    this.withdrawScrollView = withdrawScrollView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.taskRecyclerView = taskRecyclerView;
    this.withdrawBtn = withdrawBtn;
    this.challengeWithdrawTitleTv = challengeWithdrawTitleTv;
    this.descriptionTv = descriptionTv;
    this.noDataTv = noDataTv;
    this.walletTitleTv = walletTitleTv;
    this.withdrawableNumTv = withdrawableNumTv;
    this.withdrawEnableTv = withdrawEnableTv;
    this.withdrawDetailTv = withdrawDetailTv;
  }

  /**
   * Accepts null. The subclass marks a dirty flag and schedules a rebind, so the view updates on
   * the next pass, not during this call.
   */
  public abstract void setWalletViewModel(@Nullable ApiResponse walletViewModel);

  public abstract void setWalletInfo(@Nullable HomeViewModel walletInfo);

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
    // Fixes the layout to fragment_user_wallet. The inflated tree must match the slots that the
    // subclass maps.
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
    // view must come from fragment_user_wallet. The result is cast to this type.
    return (FragmentUserWalletBinding)bind(component, view, R.layout.fragment_user_wallet);
  }
}
