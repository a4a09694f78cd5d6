/*
 * Declares the public view fields and the bindable view model for the custom-alert layout, along
 * with the static factories that build a binding for it. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_custom_alert, and both bind overloads call
 * ViewDataBinding.bind with the same id, so the concrete binding class registered for that layout
 * maps the views. setViewModel is abstract, and getViewModel reads back mViewModel.
 */
package com.garrilix.bsdn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.bsdn.R;
import com.garrilix.bsdn.viewmodel.ToolCustomAlertViewModel;

public abstract class FragmentCustomAlertBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRepeatValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAlertTimeValue;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final AppCompatImageView ivBtnDelete;

  @NonNull
  public final ShapeTextView stvFinish;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAlertTime;

  @NonNull
  public final AppCompatTextView tvRepeat;

  /**
   * Stays null until a view model is assigned; getViewModel returns it unchanged.
   */
  @Bindable
  protected ToolCustomAlertViewModel mViewModel;

  /**
   * Arguments are positional and several share a type, such as the AppCompatEditText and
   * AppCompatTextView groups. A caller that swaps two of them still compiles but wires the wrong
   * views. tvAlertTimeValue and tvRepeatValue come last.
   */
  protected FragmentCustomAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etContent, AppCompatEditText etRemark, AppCompatEditText etTitle,
      FrameLayout flStatusBar, AppCompatImageView ivBtnDelete, ShapeTextView stvFinish,
      TitleBar titleBar, AppCompatTextView tvAlertTime, AppCompatTextView tvName,
      AppCompatTextView tvRepeat, View vLineOne, View vLineThree, View vLineTwo, androidx.appcompat.widget.AppCompatTextView tvAlertTimeValue, androidx.appcompat.widget.AppCompatTextView tvRepeatValue) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRepeatValue = tvRepeatValue;
    this.tvAlertTimeValue = tvAlertTimeValue;
    this.etContent = etContent;
    this.etRemark = etRemark;
    this.etTitle = etTitle;
    this.flStatusBar = flStatusBar;
    this.ivBtnDelete = ivBtnDelete;
    this.stvFinish = stvFinish;
    this.titleBar = titleBar;
    this.tvAlertTime = tvAlertTime;
    this.tvRepeat = tvRepeat;
  }

  public abstract void setViewModel(@Nullable ToolCustomAlertViewModel viewModel);

  @Nullable
  public ToolCustomAlertViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root whose layout_ attributes are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentCustomAlertBinding>inflateInternal(inflater, R.layout.fragment_custom_alert, null, false, component);
  }

  @NonNull
  public static FragmentCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root, and the returned binding
    // still describes the layout's own root.
    return ViewDataBinding.<FragmentCustomAlertBinding>inflateInternal(inflater, R.layout.fragment_custom_alert, root, attachToRoot, component);
  }

  public static FragmentCustomAlertBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_custom_alert layout, since the layout id
    // decides how it is mapped.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomAlertBinding)bind(component, view, R.layout.fragment_custom_alert);
  }
}
