/*
 * Holds references to the ad container, close icon and continue label of the
 * dialog_nine_lottery_result layout, plus static factories that inflate the layout or bind an
 * inflated root through ViewDataBinding. There are no bindable variables, so callers attach
 * listeners and content to the exposed views themselves. Factories without a component use
 * DataBindingUtil's default component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class DialogNineLotteryResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView tvContinue;

  /**
   * The subclass passes views in this parameter order: the view with id fl_ad_container becomes
   * adContainer, iv_close becomes btnClose and tv_continue becomes tvContinue.
   */
  protected DialogNineLotteryResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.ImageView btnClose, android.widget.TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnClose = btnClose;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every overload yields a dialog_nine_lottery_result binding.
    return ViewDataBinding.<DialogNineLotteryResultBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until a caller adds it.
    return ViewDataBinding.<DialogNineLotteryResultBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_result, null, false, component);
  }

  public static DialogNineLotteryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNineLotteryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the subclass for dialog_nine_lottery_result, so the
    // view is expected to be the root of that layout.
    return (DialogNineLotteryResultBinding)bind(component, view, R.layout.dialog_nine_lottery_result);
  }
}
