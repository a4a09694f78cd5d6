/*
 * Gives typed access to the views of the question screen layout and holds two bindable variables,
 * a view model and the owning fragment, whose setters a subclass implements. The static inflate
 * methods build the view tree from R.layout.fragment_answer_qy. bind attaches to a tree already
 * inflated from that layout. Each path goes through the library's internal inflate or bind and
 * casts the result to this type. Code using the binding reads the final view fields directly and
 * sets the two variables so the subclass can react to them.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel;
import com.garrilix.answer.widget.AnswerPartProgressView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAnswerQyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Each of the three RecyclerView fields is a separate list and needs its own adapter and layout
   * manager before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ShapeTextView buttonSubmit;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * Nothing in this class starts or stops the animation; the code holding the binding controls
   * playback.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ImageView imageHint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final AnswerPartProgressView partProgressView;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView textHint;

  @NonNull
  public final ProgressBar progressBarSecondary;

  /**
   * Null until setViewModel is called; getViewModel returns the last value set, including null.
   */
  @Bindable
  protected AnswerQYViewModel viewModel;

  /**
   * Null until setFragment is called; getFragment returns the last value set.
   */
  @Bindable
  protected AnswerQYFragment fragment;

  /**
   * Receives every resolved view from the subclass and keeps the ones declared above as final
   * fields; _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentAnswerQyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imageBack, TextView textTitle, ImageView imageIcon,
      RecyclerView recyclerViewTop, RecyclerView recyclerViewBottom, TextView textProgress,
      TextView textCount, ImageView imageLeft, ImageView imageRight, ShapeTextView buttonSubmit,
      FrameLayout flLoading, Guideline guideline, ImageView imageAvatar,
      RecyclerView recyclerViewList, LottieAnimationView lottieView, View viewDivider,
      ImageView imageHint, ProgressBar progressBar, TextView textScore,
      AnswerPartProgressView partProgressView, TextView textTimer, ConstraintLayout layoutContent,
      SmartRefreshLayout refreshLayout, AppCompatTextView textHint, ProgressBar progressBarSecondary,
      ImageView imageExtra1, ImageView imageExtra2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imageBack = imageBack;
    this.textTitle = textTitle;
    this.imageIcon = imageIcon;
    this.recyclerViewTop = recyclerViewTop;
    this.recyclerViewBottom = recyclerViewBottom;
    this.textProgress = textProgress;
    this.textCount = textCount;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.buttonSubmit = buttonSubmit;
    this.flLoading = flLoading;
    this.imageAvatar = imageAvatar;
    this.recyclerViewList = recyclerViewList;
    this.lottieView = lottieView;
    this.viewDivider = viewDivider;
    this.imageHint = imageHint;
    this.progressBar = progressBar;
    this.textScore = textScore;
    this.partProgressView = partProgressView;
    this.textTimer = textTimer;
    this.layoutContent = layoutContent;
    this.refreshLayout = refreshLayout;
    this.textHint = textHint;
    this.progressBarSecondary = progressBarSecondary;
  }

  public abstract void setViewModel(@Nullable AnswerQYViewModel viewModel);

  @Nullable
  public AnswerQYViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setFragment(@Nullable AnswerQYFragment fragment);

  @Nullable
  public AnswerQYFragment getFragment() {
    return fragment;
  }

  /**
   * Inflates without a parent using the default binding component, so the caller must add the
   * returned root view to its hierarchy.
   */
  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass a binding component in place of the default; the result is never attached
   * to a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAnswerQyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_qy, null, false, component);
  }

  /**
   * Same as the three-argument form above but with a caller-supplied binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentAnswerQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAnswerQyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_qy, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from fragment_answer_qy, since the layout id passed below
   * selects the binding created for it.
   */
  public static FragmentAnswerQyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerQyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAnswerQyBinding)bind(component, view, R.layout.fragment_answer_qy);
  }
}
