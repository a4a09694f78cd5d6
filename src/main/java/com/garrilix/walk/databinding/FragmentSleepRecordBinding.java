/*
 * Exposes the root ConstraintLayout of the fragment_sleep_record layout, its only view reference,
 * and provides static bind and inflate factories. The factories that take no component pass
 * DataBindingUtil's default component on to the deprecated overloads, which call into
 * ViewDataBinding with this layout id.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class FragmentSleepRecordBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 0, the layout's root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  protected FragmentSleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    // The subclass passes 0 for _localFieldCount, since no observable fields exist.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * The view should be the root inflated from fragment_sleep_record, because the lookup is keyed
   * by that layout id.
   */
  public static FragmentSleepRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent decides whether the root is added to container or only takes its layout params.
   */
  @NonNull
  public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepRecordBinding>inflateInternal(inflater, R.layout.fragment_sleep_record, container, attachToParent, component);
  }

  @Deprecated
  public static FragmentSleepRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSleepRecordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sleep_record);
  }

  /**
   * Inflates with no container, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepRecordBinding>inflateInternal(inflater, R.layout.fragment_sleep_record, null, false, component);
  }
}
