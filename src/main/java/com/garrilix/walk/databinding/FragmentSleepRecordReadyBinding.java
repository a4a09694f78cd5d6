/*
 * Holds references to the views of fragment_sleep_record_ready, plus a bindable click proxy, and
 * offers static bind and inflate factories. The title bar is held as the binding of an included
 * layout rather than as a view. getClick returns the protected mClick field, which starts null and
 * is assigned only by code that writes the field, such as a subclass implementing setClick.
 * Factories without a component use DataBindingUtil's default component and delegate to the
 * deprecated overloads.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;
import com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment;

public abstract class FragmentSleepRecordReadyBinding extends ViewDataBinding {
  /**
   * The type is the binding of an included layout, not a View, so the title bar's views are
   * reached through it.
   */
  @NonNull
  public final TitleBarWhiteBinding titleBarLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeTextView startButton;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A plain View, not a more specific widget type.
   */
  @NonNull
  public final View statusBar;

  @Bindable
  protected SleepRecordReadyFragment.ClickProxy mClick;

  /**
   * Arguments arrive by position from the subclass. titleBarSpare is stored as titleBarLayout, while
   * ivBackground and goldCoinCountTv are accepted but not stored.
   */
  protected FragmentSleepRecordReadyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackground, TitleBarWhiteBinding titleBarSpare,
      ConstraintLayout rootLayout, ShapeTextView ensureTv, FrameLayout flContainer,
      TextView goldCoinCountTv, View statusBar) {
    // The incoming parameter names differ from the field names. titleBarSpare is stored as
    // titleBarLayout, ensureTv as startButton, and the other three keep their names.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarLayout = titleBarSpare;
    this.rootLayout = rootLayout;
    // The ShapeTextView passed as ensureTv is exposed under the name startButton.
    this.startButton = ensureTv;
    this.flContainer = flContainer;
    this.statusBar = statusBar;
  }

  /**
   * The click proxy is declared nullable, so callers may pass null.
   */
  public abstract void setClick(@Nullable SleepRecordReadyFragment.ClickProxy click);

  /**
   * Returns the stored proxy as is, or null if none has been set.
   */
  @Nullable
  public SleepRecordReadyFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * The view should be the root of fragment_sleep_record_ready, because the lookup is keyed by
   * that layout id.
   */
  public static FragmentSleepRecordReadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent decides whether the root is added to container or only takes its layout params.
   */
  @NonNull
  public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepRecordReadyBinding>inflateInternal(inflater, R.layout.fragment_sleep_record_ready, container, attachToParent, component);
  }

  @Deprecated
  public static FragmentSleepRecordReadyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSleepRecordReadyBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sleep_record_ready);
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSleepRecordReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSleepRecordReadyBinding>inflateInternal(inflater, R.layout.fragment_sleep_record_ready, null, false, component);
  }
}
