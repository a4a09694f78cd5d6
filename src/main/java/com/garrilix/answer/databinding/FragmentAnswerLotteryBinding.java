/*
 * Exposes the views of the lottery screen layout as typed final fields and holds two bindable
 * variables, a view model and the owning fragment, whose setters a subclass implements. Callers
 * get an instance from the static inflate methods, which build the tree from
 * R.layout.fragment_answer_lottery, or from bind, which attaches to a view already inflated from
 * that layout. Each route ends in the library's internal inflate or bind and casts the result to
 * this type. Once it exists, callers set the view model and fragment so the subclass can fill the
 * views and route clicks.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment;
import com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.wheelsurfview.WheelSurfView;

public abstract class FragmentAnswerLotteryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainerFly;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final StrokeTextView textTitle;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final RelativeLayout layoutSpin;

  @NonNull
  public final ShapeTextView buttonLottery;

  @NonNull
  public final TextView textReward;

  @NonNull
  public final ImageView videoIv;

  @NonNull
  public final WheelSurfView wheelSurfView;

  /**
   * Read by the bound layout; it stays null until setViewModel runs, and getViewModel returns
   * whatever was last set, including null.
   */
  @Bindable
  protected AnswerLotteryViewModel viewModel;

  /**
   * Kept so the subclass's click handling can call back into the fragment; it is null until
   * setFragment is called.
   */
  @Bindable
  protected AnswerLotteryFragment fragment;

  /**
   * Stores the views the subclass has already resolved; _localFieldCount tells the base class how
   * many observable fields it may track at once.
   */
  protected FragmentAnswerLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainerFly, ImageView imageStart, StrokeTextView textTitle,
      FrameLayout flTranslucent, RelativeLayout layoutSpin, ImageView lotteryDzIv,
      ShapeTextView buttonLottery, TextView textReward, ImageView videoIv,
      WheelSurfView wheelSurfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerFly = adContainerFly;
    this.imageStart = imageStart;
    this.textTitle = textTitle;
    this.flTranslucent = flTranslucent;
    this.layoutSpin = layoutSpin;
    this.buttonLottery = buttonLottery;
    this.textReward = textReward;
    this.videoIv = videoIv;
    this.wheelSurfView = wheelSurfView;
  }

  public abstract void setViewModel(@Nullable AnswerLotteryViewModel viewModel);

  @Nullable
  public AnswerLotteryViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setFragment(@Nullable AnswerLotteryFragment fragment);

  @Nullable
  public AnswerLotteryFragment getFragment() {
    return fragment;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but lets the caller pass a binding component in place of the
   * default.
   */
  @Deprecated
  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAnswerLotteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_lottery, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAnswerLotteryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_lottery, null, false, component);
  }

  /**
   * Wraps an existing view, which must have been inflated from the lottery layout because the
   * layout id below selects the binding for it.
   */
  public static FragmentAnswerLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerLotteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAnswerLotteryBinding)bind(component, view, R.layout.fragment_answer_lottery);
  }
}
