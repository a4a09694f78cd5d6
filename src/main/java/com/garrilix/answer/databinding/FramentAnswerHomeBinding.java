/*
 * Exposes the views of the frament_answer_home layout and four nested bindings for its included
 * layouts. It also declares three bindable variables: a view model, a click handler and a response
 * object. The variables are written only through abstract setters, so the concrete subclass
 * decides how each change reaches the views, while the getters return the stored fields. Inflating
 * and binding go through the data-binding library with the frament_answer_home layout id, using
 * the default component when the caller passes none.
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

public abstract class FramentAnswerHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvThousandsYuanTip;

  @NonNull
  public final android.view.View challengeAnimTarget;

  /**
   * Like the other include fields, this holds a nested binding object rather than a view, so its
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final com.example.library_mvvm.databinding.TitleBarWhiteBinding includeTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView animStartView;

  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  /**
   * A constraint-layout Group: setting its visibility sets that of every view it references, so
   * toggling the group is enough to toggle its members.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpNoWithdraw;

  @NonNull
  public final com.garrilix.answer.databinding.ViewHomeTopBarBinding includeHomeTopBar;

  @NonNull
  public final com.garrilix.answer.databinding.ViewBottomProgressBarBinding includePassProgressBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClickTarget;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivEnergyAnimOver;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivHomeTopBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRole;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivStartUp;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTopTitle;

  /**
   * The binding only holds the four LottieAnimationView references; nothing here plays or stops
   * them.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTask;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTaskLookup;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTaskTakeAward;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavUnWithdraw;

  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final com.garrilix.common.widget.PullRefreshLayout refreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNoWithdrawRentTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNoticeInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWinAmount;

  @NonNull
  public final android.view.View vLine;

  @NonNull
  public final android.view.View vLineFour;

  @NonNull
  public final android.view.View vLineTwo;

  /**
   * The binding only holds this ViewFlipper; it adds no children and starts no flipping.
   */
  @NonNull
  public final android.widget.ViewFlipper vfRollingInfo;

  /**
   * Typed HomeViewModel despite the name; it is the value stored by setFragment and returned by
   * getFragment, null until set.
   */
  @Bindable
  protected com.garrilix.common.network.HomeViewModel mFragment;

  /**
   * The rank click handler that setClick stores; null until set.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler mClick;

  /**
   * The response object that setHomeData stores; null until set.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse mHomeData;

  /**
   * Parameter order differs from field order and many parameters share a type, so a subclass that
   * swaps two AppCompatImageView or View arguments still compiles but binds the wrong views.
   */
  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flStatusBar, androidx.constraintlayout.widget.Group gpNoWithdraw, com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage, com.garrilix.answer.databinding.ViewHomeTopBarBinding includeHomeTopBar, com.garrilix.answer.databinding.ViewBottomProgressBarBinding includePassProgressBar, androidx.appcompat.widget.AppCompatImageView ivEnergyAnimOver, androidx.appcompat.widget.AppCompatImageView ivHomeTopBg, androidx.appcompat.widget.AppCompatImageView ivClickTarget, androidx.appcompat.widget.AppCompatImageView ivRole, androidx.appcompat.widget.AppCompatImageView ivStartUp, androidx.appcompat.widget.AppCompatImageView ivTopTitle, com.airbnb.lottie.LottieAnimationView lavTask, com.airbnb.lottie.LottieAnimationView lavTaskLookup, com.airbnb.lottie.LottieAnimationView lavTaskTakeAward, com.airbnb.lottie.LottieAnimationView lavUnWithdraw, com.garrilix.common.widget.PullRefreshLayout refreshLayout, androidx.appcompat.widget.AppCompatImageView animStartView, androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.AppCompatTextView tvNoWithdrawRentTime, androidx.appcompat.widget.AppCompatTextView tvNoticeInfo, androidx.appcompat.widget.AppCompatTextView tvWinAmount, android.view.View vLine, android.view.View vLineFour, android.view.View vLineTwo, android.widget.ViewFlipper vfRollingInfo, android.view.View challengeAnimTarget, androidx.appcompat.widget.AppCompatTextView tvThousandsYuanTip, com.example.library_mvvm.databinding.TitleBarWhiteBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvThousandsYuanTip = tvThousandsYuanTip;
    this.challengeAnimTarget = challengeAnimTarget;
    this.includeTitle = includeTitle;
    this.animStartView = animStartView;
    this.flStatusBar = flStatusBar;
    this.gpNoWithdraw = gpNoWithdraw;
    this.includeHomeTopBar = includeHomeTopBar;
    this.includePassProgressBar = includePassProgressBar;
    this.ivClickTarget = ivClickTarget;
    this.ivEnergyAnimOver = ivEnergyAnimOver;
    this.ivHomeTopBg = ivHomeTopBg;
    this.ivRole = ivRole;
    this.ivStartUp = ivStartUp;
    this.ivTopTitle = ivTopTitle;
    this.lavTask = lavTask;
    this.lavTaskLookup = lavTaskLookup;
    this.lavTaskTakeAward = lavTaskTakeAward;
    this.lavUnWithdraw = lavUnWithdraw;
    this.layoutDefaultPage = layoutDefaultPage;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvNoWithdrawRentTime = tvNoWithdrawRentTime;
    this.tvNoticeInfo = tvNoticeInfo;
    this.tvWinAmount = tvWinAmount;
    this.vLine = vLine;
    this.vLineFour = vLineFour;
    this.vLineTwo = vLineTwo;
    this.vfRollingInfo = vfRollingInfo;
  }

  /**
   * The subclass must store the value in mFragment, or getFragment keeps returning the old one.
   */
  public abstract void setFragment(@Nullable com.garrilix.common.network.HomeViewModel fragment);

  @Nullable
  public com.garrilix.common.network.HomeViewModel getFragment() {
    return mFragment;
  }

  /**
   * Same rule: the implementation must write mClick for getClick to see the new handler.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler getClick() {
    return mClick;
  }

  /**
   * Same rule: the implementation must write mHomeData for getHomeData to return the new response.
   */
  public abstract void setHomeData(@Nullable com.garrilix.common.network.ApiResponse homeData);

  @Nullable
  public com.garrilix.common.network.ApiResponse getHomeData() {
    return mHomeData;
  }

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root is
    // not added to it.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, component);
  }

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout_ params on the layout's root element are not applied.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, null, false, component);
  }

  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAnswerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated frament_answer_home layout.
    return (FramentAnswerHomeBinding)bind(component, view, R.layout.frament_answer_home);
  }
}
