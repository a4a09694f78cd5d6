/*
 * Declares typed fields for the sleep-record-result fragment layout: two RecyclerViews,
 * empty-state views, a FrameLayout container and a nested TitleBarWhiteBinding from another
 * module. It also holds two bindable variables, a RecordViewModel and a ProxyClick handler. The
 * getters read the protected fields directly, while the abstract setters belong to the concrete
 * subclass, which stores the value, marks it dirty and schedules a rebind. All static inflate and
 * bind methods target fragment_sleep_record_result.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class FragmentSleepRecordResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView emptyIv;

  @NonNull
  public final android.widget.TextView emptyTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultRv;

  @NonNull
  public final android.widget.TextView soundTitle;

  @NonNull
  public final android.view.View statusBar;

  /**
   * A child binding rather than a View; its root view is reached through the binding itself.
   */
  @NonNull
  public final com.example.library_mvvm.databinding.TitleBarWhiteBinding titleLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topRv;

  @NonNull
  public final android.widget.FrameLayout ttExpressContainer;

  /**
   * Both variables start null and change only through the subclass setters. Reading them never
   * triggers a rebind.
   */
  @Bindable
  protected com.garrilix.walk.sleep.viewmodel.RecordViewModel mViewModel;

  @Bindable
  protected com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.ProxyClick mClick;

  /**
   * Parameters are positional. resultRv and topRv share a type, as do emptyTv and soundTitle, so
   * the subclass must pass its slots in exactly this order or the fields receive crossed views.
   */
  protected FragmentSleepRecordResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView emptyIv, android.widget.TextView emptyTv, androidx.recyclerview.widget.RecyclerView resultRv, android.widget.TextView soundTitle, android.view.View statusBar, com.example.library_mvvm.databinding.TitleBarWhiteBinding titleLayout, androidx.recyclerview.widget.RecyclerView topRv, android.widget.FrameLayout ttExpressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.resultRv = resultRv;
    this.soundTitle = soundTitle;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
    this.topRv = topRv;
    this.ttExpressContainer = ttExpressContainer;
  }

  /**
   * The implementation must write mViewModel, since getViewModel returns only that field.
   */
  public abstract void setViewModel(@Nullable com.garrilix.walk.sleep.viewmodel.RecordViewModel viewModel);

  @Nullable
  public com.garrilix.walk.sleep.viewmodel.RecordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation must write mClick, since getClick returns only that field.
   */
  public abstract void setClick(@Nullable com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.ProxyClick click);

  @Nullable
  public com.garrilix.walk.sleep.ui.fragment.SleepRecordResultFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepRecordResultBinding>inflateInternal(inflater, R.layout.fragment_sleep_record_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepRecordResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and the root is never attached, so the caller places it.
    return ViewDataBinding.<FragmentSleepRecordResultBinding>inflateInternal(inflater, R.layout.fragment_sleep_record_result, null, false, component);
  }

  public static FragmentSleepRecordResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepRecordResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_sleep_record_result.
    return (FragmentSleepRecordResultBinding)bind(component, view, R.layout.fragment_sleep_record_result);
  }
}
