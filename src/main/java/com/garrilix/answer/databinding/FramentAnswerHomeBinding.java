package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResponse;
import com.garrilix.common.network.HomeViewModel;
import com.garrilix.common.widget.PullRefreshLayout;

/**
 * Holder for frament_answer_home, spelled as the layout resource is. It exposes three included
 * bindings and three bindable variables.
 */
public abstract class FramentAnswerHomeBinding extends ViewDataBinding {
  @NonNull
  public final Group contentGroup;

  /**
   * Included layout_default_page. Its state is kept apart from the home content shown through
   * contentGroup.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Included top bar binding. It has its own variables and dirty state.
   */
  @NonNull
  public final ViewHomeTopBarBinding topBar;

  /**
   * Included bottom progress bar binding. Like topBar, it is held as a binding rather than a view.
   */
  @NonNull
  public final ViewBottomProgressBarBinding bottomProgressBar;

  /**
   * Typed HomeViewModel. It is set only through the abstract setWalletInfo.
   */
  @Bindable
  protected HomeViewModel walletInfo;

  /**
   * Typed ApiResponse. It is set only through the abstract setViewModel.
   */
  @Bindable
  protected ApiResponse viewModel;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final AppCompatImageView ruleIv;

  @NonNull
  public final LottieAnimationView coinAnim;

  @NonNull
  public final LottieAnimationView rewardAnim;

  /**
   * Click handler type declared inside AnswerHomeFragment. It may be null.
   */
  @Bindable
  protected AnswerHomeFragment.RankClickHandler handler;

  @NonNull
  public final LottieAnimationView progressAnim;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final AppCompatImageView floatIv;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView subtitleTv;

  @NonNull
  public final AppCompatTextView balanceTv;

  @NonNull
  public final ViewFlipper noticeFlipper;

  /**
   * Parameters named unboundIv1 to 3, unboundAnim and unboundView1 to 3 are received but not kept.
   * Callers pass views by position. Runs of AppCompatImageView, LottieAnimationView and View
   * parameters mean a misordered call still compiles.
   */
  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, Group contentGroup, LayoutDefaultPageBinding defaultPage,
      ViewHomeTopBarBinding topBar, ViewBottomProgressBarBinding bottomProgressBar,
      AppCompatImageView backIv, AppCompatImageView unboundIv1, AppCompatImageView shareIv,
      AppCompatImageView unboundIv2, AppCompatImageView ruleIv, AppCompatImageView unboundIv3,
      LottieAnimationView coinAnim, LottieAnimationView rewardAnim,
      LottieAnimationView unboundAnim, LottieAnimationView progressAnim,
      PullRefreshLayout pullRefreshLayout,
      AppCompatImageView floatIv, NestedScrollView contentScroll, AppCompatTextView titleTv,
      AppCompatTextView subtitleTv, AppCompatTextView balanceTv, View unboundView1,
      View unboundView2, View unboundView3, ViewFlipper noticeFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentGroup = contentGroup;
    this.defaultPage = defaultPage;
    this.topBar = topBar;
    this.bottomProgressBar = bottomProgressBar;
    this.backIv = backIv;
    this.shareIv = shareIv;
    this.ruleIv = ruleIv;
    this.coinAnim = coinAnim;
    this.rewardAnim = rewardAnim;
    this.progressAnim = progressAnim;
    this.pullRefreshLayout = pullRefreshLayout;
    this.floatIv = floatIv;
    this.contentScroll = contentScroll;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.balanceTv = balanceTv;
    this.noticeFlipper = noticeFlipper;
  }

  /**
   * Null is allowed for all three setters. The concrete subclass decides when the value reaches
   * the views.
   */
  public abstract void setWalletInfo(@Nullable HomeViewModel walletInfo);

  public abstract void setViewModel(@Nullable ApiResponse viewModel);

  public abstract void setHandler(@Nullable AnswerHomeFragment.RankClickHandler handler);

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties this holder to frament_answer_home. With attachToRoot false, root only provides layout
    // params.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, null, false, component);
  }

  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAnswerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from frament_answer_home. The result is cast to this type.
    return (FramentAnswerHomeBinding)bind(component, view, R.layout.frament_answer_home);
  }
}
