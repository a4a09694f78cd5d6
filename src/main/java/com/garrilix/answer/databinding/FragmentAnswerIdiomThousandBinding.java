/*
 * Binds the fragment_answer_idiom_thousand layout: it exposes nineteen typed references to views
 * with ids, including three RecyclerViews, three ProgressBars, a Lottie animation view and a
 * SmartRefreshLayout. It holds one bindable value, an AnswerIdiomThousandViewModel. Static
 * factories either inflate the layout or bind a view inflated from it, and the overloads without a
 * component use DataBindingUtil's default component. setVm is abstract, so recording the change
 * and scheduling a rebind happen in a subclass, while getVm only returns the last stored model.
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

public abstract class FragmentAnswerIdiomThousandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView adButton;

  @NonNull
  public final android.widget.TextView adSkipDayText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView answerLLy;

  @NonNull
  public final android.widget.ImageView answerSignIv;

  @NonNull
  public final android.widget.TextView cjButton;

  @NonNull
  public final android.widget.TextView fastPassView;

  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View flyTargetView;

  /**
   * One of three RecyclerViews, along with answerLLy and levelRecycler. Each needs its own adapter
   * and layout manager set from code.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView idiomRecycler;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTimeAcceleration;

  @NonNull
  public final android.widget.ProgressBar levelProgressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView levelRecycler;

  @NonNull
  public final android.widget.TextView lotteryTipView;

  @NonNull
  public final android.widget.TextView luckPacketView;

  @NonNull
  public final android.widget.ImageView luckyPackIv;

  @NonNull
  public final android.widget.ProgressBar partTimeBar;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * SmartRefreshLayout comes from the com.scwang library and wraps content in a pull-to-refresh
   * container.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView retryView;

  /**
   * Null until setVm is called, and getVm returns it unchanged, so code that reads it early must
   * handle null.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel mVm;

  /**
   * Each argument is assigned to the field of the same name, so the parameter order matters only
   * to the subclass constructor that passes the mapped views.
   */
  protected FragmentAnswerIdiomThousandBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView adButton, android.widget.TextView adSkipDayText, androidx.recyclerview.widget.RecyclerView answerLLy, android.widget.ImageView answerSignIv, android.widget.TextView cjButton, android.widget.TextView fastPassView, android.widget.FrameLayout flTranslucent, android.view.View flyTargetView, androidx.recyclerview.widget.RecyclerView idiomRecycler, com.airbnb.lottie.LottieAnimationView lavTimeAcceleration, android.widget.ProgressBar levelProgressBar, androidx.recyclerview.widget.RecyclerView levelRecycler, android.widget.TextView lotteryTipView, android.widget.TextView luckPacketView, android.widget.ImageView luckyPackIv, android.widget.ProgressBar partTimeBar, android.widget.ProgressBar progressBar, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView retryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adButton = adButton;
    this.adSkipDayText = adSkipDayText;
    this.answerLLy = answerLLy;
    this.answerSignIv = answerSignIv;
    this.cjButton = cjButton;
    this.fastPassView = fastPassView;
    this.flTranslucent = flTranslucent;
    this.flyTargetView = flyTargetView;
    this.idiomRecycler = idiomRecycler;
    this.lavTimeAcceleration = lavTimeAcceleration;
    this.levelProgressBar = levelProgressBar;
    this.levelRecycler = levelRecycler;
    this.lotteryTipView = lotteryTipView;
    this.luckPacketView = luckPacketView;
    this.luckyPackIv = luckyPackIv;
    this.partTimeBar = partTimeBar;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.retryView = retryView;
  }

  /**
   * Abstract: the subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel vm);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding typed as this class;
    // attachToRoot follows LayoutInflater rules.
    return ViewDataBinding.<FragmentAnswerIdiomThousandBinding>inflateInternal(inflater, R.layout.fragment_answer_idiom_thousand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerIdiomThousandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<FragmentAnswerIdiomThousandBinding>inflateInternal(inflater, R.layout.fragment_answer_idiom_thousand, null, false, component);
  }

  public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerIdiomThousandBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout-id lookup makes this cast valid only for a view inflated from
    // fragment_answer_idiom_thousand.
    return (FragmentAnswerIdiomThousandBinding)bind(component, view, R.layout.fragment_answer_idiom_thousand);
  }
}
