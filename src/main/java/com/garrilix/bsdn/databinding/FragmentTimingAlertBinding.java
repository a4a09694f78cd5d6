/*
 * Exposes the views of the timing-alert layout as public final fields and holds two bindable
 * variables, a ToolTimingAlertViewModel and a fragment click handler. Every inflate overload ends
 * in inflateInternal with R.layout.fragment_timing_alert, and both bind overloads call
 * ViewDataBinding.bind with that id. The setters for both variables are abstract, so subclasses
 * decide how values are stored and when views rebind. The getters return the protected fields,
 * which stay null until assigned.
 */
package com.garrilix.bsdn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.bsdn.R;
import com.garrilix.bsdn.fragment.ToolTimingAlertFragment;
import com.garrilix.bsdn.viewmodel.ToolTimingAlertViewModel;
import com.garrilix.common.widget.DrawableCenterTextView;

public abstract class FragmentTimingAlertBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSwitchMedicine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSwitchWater;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemainingTimeMedicineNotify;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemainingTimeWaterNotify;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final RecyclerView rvCustomAlert;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ShapeConstraintLayout clRepeat;

  @NonNull
  public final DrawableCenterTextView stvAddAlert;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvRepeat;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Stays null until assigned; getViewModel returns it unchanged.
   */
  @Bindable
  protected ToolTimingAlertViewModel mViewModel;

  /**
   * Set through setClick, independently of the view model. Either one may be null.
   */
  @Bindable
  protected ToolTimingAlertFragment.ClickHandler mClick;

  /**
   * Arguments are positional. The last four are all AppCompatTextView, in the order
   * tvRemainingTimeWaterNotify, tvRemainingTimeMedicineNotify, tvSwitchWater, tvSwitchMedicine, so
   * swapping two of them still compiles but fills the wrong fields. The same risk applies to the
   * earlier runs of same-typed views.
   */
  protected FragmentTimingAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, AppCompatImageView ivBtnAdd, AppCompatImageView ivBtnDelete,
      RecyclerView rvCustomAlert, ShapeConstraintLayout clContent, ShapeConstraintLayout clRepeat,
      DrawableCenterTextView stvAddAlert, TitleBar titleBar, AppCompatTextView tvSubtitle,
      AppCompatTextView tvTitle, AppCompatTextView tvHint, AppCompatTextView tvTime,
      AppCompatTextView tvRepeat, AppCompatTextView tvName, androidx.appcompat.widget.AppCompatTextView tvRemainingTimeWaterNotify, androidx.appcompat.widget.AppCompatTextView tvRemainingTimeMedicineNotify, androidx.appcompat.widget.AppCompatTextView tvSwitchWater, androidx.appcompat.widget.AppCompatTextView tvSwitchMedicine) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSwitchMedicine = tvSwitchMedicine;
    this.tvSwitchWater = tvSwitchWater;
    this.tvRemainingTimeMedicineNotify = tvRemainingTimeMedicineNotify;
    this.tvRemainingTimeWaterNotify = tvRemainingTimeWaterNotify;
    this.flStatusBar = flStatusBar;
    this.rvCustomAlert = rvCustomAlert;
    this.clContent = clContent;
    this.clRepeat = clRepeat;
    this.stvAddAlert = stvAddAlert;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvRepeat = tvRepeat;
    this.tvName = tvName;
  }

  /**
   * Subclasses supply the body: how the view model is stored and whether a rebind is requested.
   */
  public abstract void setViewModel(@Nullable ToolTimingAlertViewModel viewModel);

  @Nullable
  public ToolTimingAlertViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This is separate from setViewModel, so the two may be set in either order and either one may
   * be left unset.
   */
  public abstract void setClick(@Nullable ToolTimingAlertFragment.ClickHandler click);

  @Nullable
  public ToolTimingAlertFragment.ClickHandler getClick() {
    // Returns null until a handler has been assigned to mClick.
    return mClick;
  }

  @NonNull
  public static FragmentTimingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, with its layout_ attributes
    // not resolved against any parent.
    return ViewDataBinding.<FragmentTimingAlertBinding>inflateInternal(inflater, R.layout.fragment_timing_alert, null, false, component);
  }

  @NonNull
  public static FragmentTimingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentTimingAlertBinding>inflateInternal(inflater, R.layout.fragment_timing_alert, root, attachToRoot, component);
  }

  public static FragmentTimingAlertBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_timing_alert layout, since the layout id
    // decides how the views are mapped.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimingAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTimingAlertBinding)bind(component, view, R.layout.fragment_timing_alert);
  }
}
