/*
 * Base binding for the dialog_answer_red_packet layout. It holds the layout's named views, the
 * binding of an included default-page layout and three bindable variables: a click handler, an ad
 * flag and an API response. A subclass implements the three setters and the binding logic. The
 * static inflate and bind methods pass this layout id to ViewDataBinding, which creates that
 * subclass and supplies the constructor's arguments.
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

public abstract class DialogAnswerRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnOpen;

  /**
   * Binding of the included layout_default_page layout, exposed so callers can reach its views.
   * The subclass feeds it the response.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding includedBinding;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvHight;

  @NonNull
  public final android.widget.TextView tvProgress;

  @NonNull
  public final android.widget.TextView tvStr1;

  @NonNull
  public final android.widget.TextView tvTextOne;

  @NonNull
  public final android.widget.TextView tvTextThree;

  @NonNull
  public final android.widget.TextView tvTextTwo;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler mClick;

  /**
   * Boxed, so it may be null; the subclass shows the watch-ad view only when it is true.
   */
  @Bindable
  protected java.lang.Boolean mShowAd;

  /**
   * Handed on to the included binding rather than shown by the views of this layout.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse mResponse;

  /**
   * Each argument is stored as given. The subclass takes them, including the included binding,
   * from the array that ViewDataBinding fills while inflating.
   */
  protected DialogAnswerRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnOpen, com.garrilix.common.databinding.LayoutDefaultPageBinding includedBinding, android.widget.ProgressBar progressBar, android.widget.TextView tvHight, android.widget.TextView tvProgress, android.widget.TextView tvStr1, android.widget.TextView tvTextOne, android.widget.TextView tvTextThree, android.widget.TextView tvTextTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.includedBinding = includedBinding;
    this.progressBar = progressBar;
    this.tvHight = tvHight;
    this.tvProgress = tvProgress;
    this.tvStr1 = tvStr1;
    this.tvTextOne = tvTextOne;
    this.tvTextThree = tvTextThree;
    this.tvTextTwo = tvTextTwo;
  }

  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerRedPacketDialog.ClickHandler getClick() {
    return mClick;
  }

  /**
   * Implemented by the subclass, where a null value hides the watch-ad view.
   */
  public abstract void setShowAd(@Nullable java.lang.Boolean showAd);

  @Nullable
  public java.lang.Boolean getShowAd() {
    return mShowAd;
  }

  public abstract void setResponse(@Nullable com.garrilix.common.network.ApiResponse response);

  @Nullable
  public com.garrilix.common.network.ApiResponse getResponse() {
    return mResponse;
  }

  @NonNull
  public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view comes back
    // unattached.
    return ViewDataBinding.<DialogAnswerRedPacketBinding>inflateInternal(inflater, R.layout.dialog_answer_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the layout gets no parent layout parameters and is never attached.
    return ViewDataBinding.<DialogAnswerRedPacketBinding>inflateInternal(inflater, R.layout.dialog_answer_red_packet, null, false, component);
  }

  public static DialogAnswerRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated dialog_answer_red_packet layout, and the result
    // is cast to this type.
    return (DialogAnswerRedPacketBinding)bind(component, view, R.layout.dialog_answer_red_packet);
  }
}
