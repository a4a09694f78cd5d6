/*
 * Base binding for the dialog_answer_home_sign_in layout. It holds the layout's named views as
 * fields and one bindable variable, the click handler, while a subclass supplies setClick and the
 * binding logic. The static inflate and bind methods all pass this layout id to ViewDataBinding,
 * which creates the concrete subclass and fills the constructor's view arguments.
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

public abstract class DialogAnswerHomeSignInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bottomSignList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSignList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSignWay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topSignList;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvSign;

  @NonNull
  public final android.widget.TextView tvVideoMoney;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler mClick;

  /**
   * Every view argument is stored as given. The subclass takes them from the array that
   * ViewDataBinding builds while inflating.
   */
  protected DialogAnswerHomeSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, androidx.recyclerview.widget.RecyclerView bottomSignList, androidx.constraintlayout.widget.ConstraintLayout clSignList, androidx.constraintlayout.widget.ConstraintLayout clSignWay, androidx.recyclerview.widget.RecyclerView topSignList, android.widget.TextView tvMoney, android.widget.TextView tvSign, android.widget.TextView tvVideoMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bottomSignList = bottomSignList;
    this.clSignList = clSignList;
    this.clSignWay = clSignWay;
    this.topSignList = topSignList;
    this.tvMoney = tvMoney;
    this.tvSign = tvSign;
    this.tvVideoMoney = tvVideoMoney;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
   */
  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which DataBindingUtil holds for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // left unattached.
    return ViewDataBinding.<DialogAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerHomeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout parameters and is never
    // attached.
    return ViewDataBinding.<DialogAnswerHomeSignInBinding>inflateInternal(inflater, R.layout.dialog_answer_home_sign_in, null, false, component);
  }

  public static DialogAnswerHomeSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerHomeSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_answer_home_sign_in layout, and the result
    // is cast to this type.
    return (DialogAnswerHomeSignInBinding)bind(component, view, R.layout.dialog_answer_home_sign_in);
  }
}
