/*
 * Gives callers a typed handle on the fragment_new_user layout. Static inflate and bind methods
 * pass the layout id to the data-binding runtime, whose generated subclass supplies seventeen
 * views to the protected constructor. Besides the views, it holds the ClickProxy and
 * NewUserViewModel layout variables. The setters are abstract, so storing values is left to the
 * subclass, while the getters read the protected fields directly. The short inflate overloads add
 * the default component and end in inflateInternal. bind ends in the runtime bind call, cast to
 * this type.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.NewUserFragment;
import com.garrilix.walk.home.viewmodel.NewUserViewModel;
import com.garrilix.walk.widget.NumberTextView;

/**
 * Binding for fragment_new_user. It has two layout variables, click and viewModel, and keeps
 * thirteen views as public fields.
 */
public abstract class FragmentNewUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeFrameLayout mineEntry;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvTimer;

  /**
   * tvBalance is typed as the project's NumberTextView rather than a plain TextView, so callers
   * can use its own methods without a cast.
   */
  @NonNull
  public final NumberTextView tvBalance;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvAction;

  /**
   * Layout variable set through setClick. It may be null.
   */
  @Bindable
  protected NewUserFragment.ClickProxy mClick;

  /**
   * Read back by getViewModel. It starts null and holds whatever the subclass stores from
   * setViewModel.
   */
  @Bindable
  protected NewUserViewModel mViewModel;

  /**
   * The parameter order must match the generated subclass's super call. Several neighbours share a
   * type, such as the AppCompatImageView and TextView runs, so a reordering can compile yet fill
   * the wrong field. ivDecor, shapeBg, tvSubtitle and ivIcon are accepted only for that order and
   * are not kept.
   */
  protected FragmentNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDecor, AppCompatImageView ivClose, ShapeFrameLayout mineEntry,
      ShapeFrameLayout shapeBg, FrameLayout flTranslucent, TextView tvTitle, AppCompatImageView ivHead,
      AppCompatImageView ivGift, RecyclerView rvMore, RecyclerView rvUser, TextView tvCoins,
      TextView tvSubtitle, TextView tvTimer, NumberTextView tvBalance, TextView tvLabel,
      AppCompatImageView ivIcon, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.mineEntry = mineEntry;
    this.flTranslucent = flTranslucent;
    this.tvTitle = tvTitle;
    this.ivHead = ivHead;
    this.ivGift = ivGift;
    this.rvMore = rvMore;
    this.rvUser = rvUser;
    this.tvCoins = tvCoins;
    this.tvTimer = tvTimer;
    this.tvBalance = tvBalance;
    this.tvLabel = tvLabel;
    this.tvAction = tvAction;
  }

  /**
   * Abstract, so the generated subclass decides how the value is stored. getClick only returns
   * mClick, and null is an accepted argument.
   */
  public abstract void setClick(@Nullable NewUserFragment.ClickProxy click);

  @Nullable
  public NewUserFragment.ClickProxy getClick() {
    // Returns the field as it stands, which is null until a proxy has been stored.
    return mClick;
  }

  public abstract void setViewModel(@Nullable NewUserViewModel viewModel);

  @Nullable
  public NewUserViewModel getViewModel() {
    // Returns null until a view model has been stored, so callers reading it early must handle
    // null.
    return mViewModel;
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The chain passes a null parent and false for attachToRoot, so the fragment view must be
    // returned or added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot true adds the inflated view to it, and false only borrows its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewUserBinding>inflateInternal(inflater, R.layout.fragment_new_user, null, false, component);
  }

  public static FragmentNewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding, and this cast narrows it to
    // FragmentNewUserBinding.
    return (FragmentNewUserBinding)bind(component, view, R.layout.fragment_new_user);
  }
}
